/*
 * Plain holder for the card an OTP concerns. OtpMobileInfo points to it, and that class's copy
 * constructor shares this object rather than copying it.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * The card an OTP was sent for; uid identifies the pending registration to verify.
 */
public class OtpCardInfo implements Serializable {
    public String uid;
    /**
     * The digits are kept as strings, so leading zeros are not lost.
     */
    public String first6Digits;
    public String last4Digits;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFirst6Digits() {
        return first6Digits;
    }

    public void setFirst6Digits(String first6Digits) {
        this.first6Digits = first6Digits;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }
}
