package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Checks that no account exists for these values before registering. Fields are public; the constructor stores every argument as given.
 */
public class CheckNewUserRequest {
    public String msisdn;
    public String tckn;
    public String email;
    public boolean tcCitizen;

    public CheckNewUserRequest(String msisdn, String tckn, String email, boolean tcCitizen) {
        this.msisdn = msisdn;
        this.tckn = tckn;
        this.email = email;
        this.tcCitizen = tcCitizen;
    }
}
