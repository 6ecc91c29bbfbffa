/*
 * Carries a payload string with its transaction id, both read-only.
 */
package com.weltatix.mobile.network.responses.model;

public class Payload {
    /**
     * The field names start with capitals, so mapping by field name needs keys spelled the same
     * way, capitals included.
     */
    private String Payload;
    private String TransactionId;

    public String getPayload() {
        return Payload;
    }

    public String getTransactionId() {
        return TransactionId;
    }
}
