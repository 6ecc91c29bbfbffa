package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Picks the phone number a password-reset code goes to. Fields are public; the constructor stores every argument as given.
 */
public class SelectMsisdnForgetPasswordRequest {
    public String encryptedMsisdn;

    public SelectMsisdnForgetPasswordRequest(String encryptedMsisdn) {
        this.encryptedMsisdn = encryptedMsisdn;
    }
}
