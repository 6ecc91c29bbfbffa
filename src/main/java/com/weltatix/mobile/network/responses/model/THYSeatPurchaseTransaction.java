/*
 * Holds the id and token of a seat purchase transaction, read through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYSeatPurchaseTransaction implements Serializable {

    private String transactionId;
    private String transactionToken;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionToken() {
        return transactionToken;
    }
}
