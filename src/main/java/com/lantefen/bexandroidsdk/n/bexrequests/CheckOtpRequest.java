package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Checks the OTP of an OTP payment. Fields are public; the constructor stores every argument as given.
 */
public class CheckOtpRequest {
    public String ticketId;
    public String otpId;
    public String otpCode;
    public int counter;
    public String reference;

    public CheckOtpRequest(String ticketId, String otpId, String otpCode, int counter, String reference) {
        this.ticketId = ticketId;
        this.otpId = otpId;
        this.otpCode = otpCode;
        this.counter = counter;
        this.reference = reference;
    }
}
