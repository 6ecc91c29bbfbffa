package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * Where and how an OTP was sent: its id (sent back with the verification), the masked number it
 * went to, how long it is valid and the card it concerns.
 */
public class OtpMobileInfo implements Serializable {
    public String otpId;
    public String maskedMsisdn;
    public int remainingSeconds;
    public OtpCardInfo cardInfo;

    public OtpMobileInfo() {
    }

    /**
     * A copy of another OtpMobileInfo (for instance the sent-OTP info of a response); null gives
     * an empty one.
     */
    public OtpMobileInfo(OtpMobileInfo other) {
        if (other == null) return;
        this.otpId = other.otpId;
        this.maskedMsisdn = other.maskedMsisdn;
        this.remainingSeconds = other.remainingSeconds;
        this.cardInfo = other.cardInfo;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getMaskedMsisdn() {
        return maskedMsisdn;
    }

    public void setMaskedMsisdn(String maskedMsisdn) {
        this.maskedMsisdn = maskedMsisdn;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public OtpCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(OtpCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }
}
