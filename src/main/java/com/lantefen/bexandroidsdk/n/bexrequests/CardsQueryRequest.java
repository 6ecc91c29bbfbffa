package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Lists the cards of a ticket (resubmit flow); with a card id, resubmits that card. Fields are public; the constructor stores every argument as given.
 */
public class CardsQueryRequest {
    public String ticketId;
    public String cardId;
    public String eventId;

    public CardsQueryRequest(String ticketId, String cardId, String eventId) {
        this.ticketId = ticketId;
        this.cardId = cardId;
        this.eventId = eventId;
    }
}
