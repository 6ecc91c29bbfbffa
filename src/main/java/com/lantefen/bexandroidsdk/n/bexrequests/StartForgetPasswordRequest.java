package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Starts a password reset for the user name. Fields are public; the constructor stores every argument as given.
 */
public class StartForgetPasswordRequest {
    public String username;

    public StartForgetPasswordRequest(String username) {
        this.username = username;
    }
}
