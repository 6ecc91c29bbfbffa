package com.lantefen.bexandroidsdk.en;

/**
 * What an OTP confirms. value is the action sent with the verify requests; code is the number
 * the OTP screens keep (for instance as the resend count of the add-card-and-submit flow).
 */
public enum OtpActionCodes {
    ADD_CARD(1, "ADD_CARD"),
    DO_PAYMENT(2, "DO_PAYMENT"),
    ADDCARD_WITH_QUICKPAY(3, "ADDCARD_WITH_QUICKPAY"),
    CONSUMER_CREATE(4, "CONSUMER_CREATE");

    private final int code;
    private final String value;

    OtpActionCodes(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
