package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Starts the payment of the token: answers the merchant, amounts and the user's cards. Fields are public; the constructor stores every argument as given.
 */
public class InitPaymentRequest {
    public String userId;
    public String token;
    public String csrfToken;
    public String channel;

    public InitPaymentRequest(String userId, String token, String csrfToken, String channel) {
        this.userId = userId;
        this.token = token;
        this.csrfToken = csrfToken;
        this.channel = channel;
    }
}
