package com.lantefen.bexandroidsdk.n.bexrequests;

import com.example.DeviceInfo2;

/**
 * Verifies the OTP of a registration with card and consumer submit. Fields are public; the constructor stores every argument as given.
 */
public class OtpVerifyRegisterCardAddRequest {
    public String requestId;
    public String otpCode;
    public String otpId;
    public String counter;
    public String action;
    public String token;
    public DeviceInfo2 deviceInfo;

    public OtpVerifyRegisterCardAddRequest(String requestId, String otpCode, String otpId, String counter, String action, String token, DeviceInfo2 deviceInfo) {
        this.requestId = requestId;
        this.otpCode = otpCode;
        this.otpId = otpId;
        this.counter = counter;
        this.action = action;
        this.token = token;
        this.deviceInfo = deviceInfo;
    }
}
