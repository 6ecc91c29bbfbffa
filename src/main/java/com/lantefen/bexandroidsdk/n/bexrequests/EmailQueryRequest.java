package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Sends the password-reset mail to the address. Fields are public; the constructor stores every argument as given.
 */
public class EmailQueryRequest {
    public String email;

    public EmailQueryRequest(String email) {
        this.email = email;
    }
}
