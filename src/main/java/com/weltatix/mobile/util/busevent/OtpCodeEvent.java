/*
 * Carries one otpCode string, readable through the public field or its getter.
 */
package com.weltatix.mobile.util.busevent;

public class OtpCodeEvent {
    public String otpCode;

    public OtpCodeEvent(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getOtpCode() {
        return otpCode;
    }
}
