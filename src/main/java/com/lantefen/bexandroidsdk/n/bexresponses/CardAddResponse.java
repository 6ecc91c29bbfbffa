package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.OtpMobileInfo;

/**
 * Answer of the add-card request: where the OTP went.
 */
public class CardAddResponse extends BaseResponse {
    public OtpMobileInfo otpMobileInfo;

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }
}
