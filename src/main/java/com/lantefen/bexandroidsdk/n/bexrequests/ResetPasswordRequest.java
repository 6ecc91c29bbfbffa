package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Sets a new password with the code that was sent. Fields are public; the constructor stores every argument as given.
 */
public class ResetPasswordRequest {
    public String tckn;
    public String password;
    public String code;
    public String username;
    public boolean identityRequired;

    public ResetPasswordRequest(String tckn, String password, String code, String username, boolean identityRequired) {
        this.tckn = tckn;
        this.password = password;
        this.code = code;
        this.username = username;
        this.identityRequired = identityRequired;
    }
}
