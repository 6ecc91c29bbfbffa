package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Checks a card number before it is added. Fields are public; the constructor stores every argument as given.
 */
public class CheckCardNumberRequest {
    public String deviceId;
    public String clientInfo;
    public String cardNumber;
    public String bankId;
    public String alias;
    public String userId;

    public CheckCardNumberRequest(String deviceId, String clientInfo, String cardNumber, String bankId, String alias, String userId) {
        this.deviceId = deviceId;
        this.clientInfo = clientInfo;
        this.cardNumber = cardNumber;
        this.bankId = bankId;
        this.alias = alias;
        this.userId = userId;
    }
}
