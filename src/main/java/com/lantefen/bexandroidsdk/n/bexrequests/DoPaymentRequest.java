/*
 * Holds, in public mutable fields, the values the card-payment call sends once the user has picked
 * a card. Its csrfToken pairs with the csrfToken that DoPaymentResponse, ProceedPaymentResponse
 * and PaymentCompleteResponse each hand back as the next one.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Starts the payment with the chosen card; an OTP follows. Fields are public; the constructor stores every argument as given.
 */
public class DoPaymentRequest {
    public String userId;
    public String token;
    public String csrfToken;
    public String first6;
    public String last4;
    public String cvv2;
    public boolean coreCif;
    public String campaignId;
    public boolean savePassword;
    public String posId;
    /**
     * Kept as a String, so the amount's format is whatever the caller builds; nothing is parsed
     * here.
     */
    public String pointAmount;
    public boolean sessionValid;

    /**
     * Twelve positional arguments, three of them boolean. Neighbouring parameters such as first6,
     * last4 and cvv2 share the String type, so swapped arguments still compile.
     */
    public DoPaymentRequest(String userId, String token, String csrfToken, String first6, String last4, String cvv2, boolean coreCif, String campaignId, boolean savePassword, String posId, String pointAmount, boolean sessionValid) {
        this.userId = userId;
        this.token = token;
        this.csrfToken = csrfToken;
        this.first6 = first6;
        this.last4 = last4;
        this.cvv2 = cvv2;
        this.coreCif = coreCif;
        this.campaignId = campaignId;
        this.savePassword = savePassword;
        this.posId = posId;
        this.pointAmount = pointAmount;
        this.sessionValid = sessionValid;
    }
}
