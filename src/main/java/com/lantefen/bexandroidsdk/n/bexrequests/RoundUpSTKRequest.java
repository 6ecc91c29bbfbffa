package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Asks for the round-up merchants offered for a card's first six digits. Fields are public; the constructor stores every argument as given.
 */
public class RoundUpSTKRequest {
    public String bin;

    public RoundUpSTKRequest(String bin) {
        this.bin = bin;
    }
}
