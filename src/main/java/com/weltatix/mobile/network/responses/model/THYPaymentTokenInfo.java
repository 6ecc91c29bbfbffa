/*
 * Wraps a single payment token string that can only be read through its getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPaymentTokenInfo implements Serializable {

    private String paymentToken;

    public String getPaymentToken() {
        return paymentToken;
    }
}
