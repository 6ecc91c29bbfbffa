package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Answer of the payment OTP verification: the 3-D Secure values of the completed payment and the next CSRF token.
 */
public class PaymentCompleteResponse extends BaseResponse {
    public String csrfToken;
    public String posMessage;
    public String md;
    public String signature;
    public String timestamp;
    public String token;
    public String xid;

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getPosMessage() {
        return posMessage;
    }

    public String getMd() {
        return md;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getXid() {
        return xid;
    }
}
