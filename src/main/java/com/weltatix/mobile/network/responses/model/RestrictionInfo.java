/*
 * Holds a restriction response's messages, success flag, combined message and status code, of
 * which only the message list is exposed through a getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class RestrictionInfo implements Serializable {
    private List<String> messages;
    private boolean success;
    private String combinedMessage;
    private String statusCode;

    public List<String> getMessages() {
        return messages;
    }
}
