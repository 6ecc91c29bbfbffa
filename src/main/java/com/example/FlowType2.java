/*
 * Kinds of SDK flow, each carrying a fixed numeric code.
 */
package com.example;

public enum FlowType2 {
    SUBMIT_CONSUMER(0),
    PAYMENT(1),
    RESUBMIT_CONSUMER(2),
    OTP_PAYMENT(3);

    public int code;

    FlowType2(int code) {
        this.code = code;
    }
}
