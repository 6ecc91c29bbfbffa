/*
 * Stand-in for the Dengage SDK (not served): InboxMessage.
 */
package com.dengage.sdk.domain.inboxmessage.model;

import java.io.Serializable;

public class InboxMessage implements Serializable {
    private String id;
    private boolean isClicked;
    private InboxMessageData data;

    public String getId() {
        return id;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public InboxMessageData getData() {
        return data;
    }
}
