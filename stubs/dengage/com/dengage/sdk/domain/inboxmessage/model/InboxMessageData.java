/*
 * Stand-in for the Dengage SDK (not served): InboxMessageData.
 */
package com.dengage.sdk.domain.inboxmessage.model;

import java.io.Serializable;

/**
 * Holds an inbox message's title, text and receive date, set once by the constructor.
 */
public class InboxMessageData implements Serializable {
    private String title;
    private String message;
    private String receiveDate;

    public InboxMessageData(String title, String message, String receiveDate) {
        this.title = title;
        this.message = message;
        this.receiveDate = receiveDate;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiveDate() {
        return receiveDate;
    }
}
