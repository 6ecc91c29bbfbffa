package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * Asks for (or resends) the OTP of the ticket. Fields are public; the constructor stores every argument as given.
 */
public class OtpInfoRequest {
    public String ticketId;

    public OtpInfoRequest(String ticketId) {
        this.ticketId = ticketId;
    }
}
