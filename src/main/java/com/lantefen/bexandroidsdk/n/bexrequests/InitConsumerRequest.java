package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Starts the consumer submit of the token. Fields are public; the constructor stores every argument as given.
 */
public class InitConsumerRequest {
    public String token;
    public String eventId;
    public String correlationId;

    public InitConsumerRequest(String token, String eventId, String correlationId) {
        this.token = token;
        this.eventId = eventId;
        this.correlationId = correlationId;
    }
}
