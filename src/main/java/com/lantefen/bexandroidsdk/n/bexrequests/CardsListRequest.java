package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Lists the user's cards usable for the token or ticket. Fields are public; the constructor stores every argument as given.
 */
public class CardsListRequest {
    public String token;
    public String userId;
    public String ticketId;

    public CardsListRequest(String token, String userId, String ticketId) {
        this.token = token;
        this.userId = userId;
        this.ticketId = ticketId;
    }
}
