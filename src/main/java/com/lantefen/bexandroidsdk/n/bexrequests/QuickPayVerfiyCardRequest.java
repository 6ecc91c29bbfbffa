package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Checks the chosen card for quickpay; an OTP follows. Fields are public; the constructor stores every argument as given.
 */
public class QuickPayVerfiyCardRequest {
    public String citizenId;
    public String customerId;
    public String ccvToken;
    public boolean tcCitizen;

    public QuickPayVerfiyCardRequest(String citizenId, String customerId, String ccvToken, boolean tcCitizen) {
        this.citizenId = citizenId;
        this.customerId = customerId;
        this.ccvToken = ccvToken;
        this.tcCitizen = tcCitizen;
    }
}
