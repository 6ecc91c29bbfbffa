package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Cancels the payment of the token. Fields are public; the constructor stores every argument as given.
 */
public class CancelPaymentRequest {
    public String userId;
    public String token;
    public String csrfToken;
    public String channel;

    public CancelPaymentRequest(String userId, String token, String csrfToken, String channel) {
        this.userId = userId;
        this.token = token;
        this.csrfToken = csrfToken;
        this.channel = channel;
    }
}
