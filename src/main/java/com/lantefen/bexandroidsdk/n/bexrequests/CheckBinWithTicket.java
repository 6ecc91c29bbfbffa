package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Checks that the card's first six digits are accepted for the ticket. Fields are public; the constructor stores every argument as given.
 */
public class CheckBinWithTicket {
    public String bin;
    public String ticketId;
    public String userId;

    public CheckBinWithTicket(String bin, String ticketId, String userId) {
        this.bin = bin;
        this.ticketId = ticketId;
        this.userId = userId;
    }
}
