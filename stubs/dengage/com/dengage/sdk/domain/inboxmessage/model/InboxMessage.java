/*
 * Stand-in for the Dengage SDK (not served): InboxMessage.
 */
package com.dengage.sdk.domain.inboxmessage.model;

import java.io.Serializable;

/**
 * Holds an inbox message's id, data and clicked flag, which starts false until setClicked changes
 * it.
 */
public class InboxMessage implements Serializable {
    private String id;
    private boolean isClicked;
    private InboxMessageData data;

    public InboxMessage(String id, InboxMessageData data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public InboxMessageData getData() {
        return data;
    }
}
