package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Asks whether the e-mail address has an account and a card, before a password reset. Fields are public; the constructor stores every argument as given.
 */
public class QueryEmailForPasswordResetRequest {
    public String email;

    public QueryEmailForPasswordResetRequest(String email) {
        this.email = email;
    }
}
