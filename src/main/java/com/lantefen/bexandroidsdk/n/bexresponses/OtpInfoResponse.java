package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.OtpMobileInfo;

/**
 * The OTP sent for a ticket, and the fast-payment note shown with it.
 */
public class OtpInfoResponse extends BaseResponse {
    public OtpMobileInfo sentOtpInfo;
    public String fastPaymentInfo;

    public OtpMobileInfo getSentOtpInfo() {
        return sentOtpInfo;
    }

    public String getFastPaymentInfo() {
        return fastPaymentInfo;
    }
}
