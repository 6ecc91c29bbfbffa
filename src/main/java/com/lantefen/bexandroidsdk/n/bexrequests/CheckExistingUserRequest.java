package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Asks whether the user of the token or ticket already has an account. Fields are public; the constructor stores every argument as given.
 */
public class CheckExistingUserRequest {
    public String token;
    public String ticketId;

    public CheckExistingUserRequest(String token, String ticketId) {
        this.token = token;
        this.ticketId = ticketId;
    }
}
