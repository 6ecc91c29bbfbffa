package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.OtpMobileInfo;

/**
 * Answer of the payment request: where the OTP went and the next CSRF token.
 */
public class DoPaymentResponse extends BaseResponse {
    public String csrfToken;
    public OtpMobileInfo otpMobileInfo;

    public String getCsrfToken() {
        return csrfToken;
    }

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }
}
