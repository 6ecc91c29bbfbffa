/*
 * Carries the six values of a completed payment from a PaymentCompleteResponse to the app. After
 * construction only getters exist, though the fields stay public and can still be written
 * directly.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;

import java.io.Serializable;

/**
 * The 3-D Secure values of a completed payment, handed to the app's BEXPaymentListener, which
 * posts them on to its own payment step.
 */
public class PosResult implements Serializable {
    public String posMessage;
    public String md;
    public String signature;
    public String timestamp;
    public String token;
    public String xid;

    /**
     * Leaves every field null.
     */
    public PosResult() {
    }

    /**
     * Copies each value from the response, so null values in it stay null. A null response throws
     * a NullPointerException at the first getter call.
     */
    public PosResult(PaymentCompleteResponse response) {
        this.posMessage = response.getPosMessage();
        this.md = response.getMd();
        this.signature = response.getSignature();
        this.timestamp = response.getTimestamp();
        this.token = response.getToken();
        this.xid = response.getXid();
    }

    public String getPosMessage() {
        return posMessage;
    }

    public String getMd() {
        return md;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getXid() {
        return xid;
    }
}
