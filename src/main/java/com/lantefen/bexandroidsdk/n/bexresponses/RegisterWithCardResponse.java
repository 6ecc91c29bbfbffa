package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.OtpMobileInfo;

/**
 * Answer of the registration with a card: where the OTP went, with the pending card's uid.
 */
public class RegisterWithCardResponse extends BaseResponse {
    public OtpMobileInfo otpMobileInfo;

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }
}
