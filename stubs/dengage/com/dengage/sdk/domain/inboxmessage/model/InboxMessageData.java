/*
 * Stand-in for the Dengage SDK (not served): InboxMessageData.
 */
package com.dengage.sdk.domain.inboxmessage.model;

import java.io.Serializable;

public class InboxMessageData implements Serializable {
    private String title;
    private String message;
    private String receiveDate;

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
