package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Verifies an OTP for the given action (see OtpActionCodes). Fields are public; the constructor stores every argument as given.
 */
public class OtpVerifyRequest {
    public String userId;
    public String otpCode;
    public String otpId;
    public String counter;
    public String action;

    public OtpVerifyRequest(String userId, String otpCode, String otpId, String counter, String action) {
        this.userId = userId;
        this.otpCode = otpCode;
        this.otpId = otpId;
        this.counter = counter;
        this.action = action;
    }
}
