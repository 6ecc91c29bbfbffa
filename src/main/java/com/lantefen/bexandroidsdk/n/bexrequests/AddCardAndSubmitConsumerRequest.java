package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Adds a card and submits the consumer of the ticket in one step; an OTP follows. Fields are public; the constructor stores every argument as given.
 */
public class AddCardAndSubmitConsumerRequest {
    public boolean tcCitizen;
    public String tckn;
    public String first6;
    public String last4;
    public String cvv;
    public String userId;
    public String channel;
    public String cardLabel;
    public String ticketId;

    public AddCardAndSubmitConsumerRequest(boolean tcCitizen, String tckn, String first6, String last4, String cvv, String userId, String channel, String cardLabel, String ticketId) {
        this.tcCitizen = tcCitizen;
        this.tckn = tckn;
        this.first6 = first6;
        this.last4 = last4;
        this.cvv = cvv;
        this.userId = userId;
        this.channel = channel;
        this.cardLabel = cardLabel;
        this.ticketId = ticketId;
    }
}
