/*
 * Request body for adding a card, built either in one go by the nine-argument constructor or empty
 * and then filled through the setters. Only six fields have setters, so cardLabel, userId and
 * source can be set only by that constructor or through the public fields directly.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import java.io.Serializable;

/**
 * Adds a card; an OTP follows. Also the card part of a registration, filled field by field there.
 */
public class CardAddRequest implements Serializable {
    public String cardLabel;
    public String tckn;
    public String first6;
    public String last4;
    public String cvv;
    public String userId;
    /**
     * A primitive boolean, so an instance built empty holds false until setTcCitizen is called.
     */
    public boolean tcCitizen;
    public String channel;
    public String source;

    /**
     * Leaves every string field null and tcCitizen false until it is set.
     */
    public CardAddRequest() {
    }

    public CardAddRequest(String cardLabel, String tckn, String first6, String last4, String cvv, String userId, boolean tcCitizen, String channel, String source) {
        this.cardLabel = cardLabel;
        this.tckn = tckn;
        this.first6 = first6;
        this.last4 = last4;
        this.cvv = cvv;
        this.userId = userId;
        this.tcCitizen = tcCitizen;
        this.channel = channel;
        this.source = source;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
