/*
 * Bundles an offer id, owner, flow, ticketing currency and a list of THYOffer entries, all set
 * only through the constructor because the class has no getters or setters. It matches
 * THYBupOfferPayment except for the list's element type.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYOffer;

import java.io.Serializable;
import java.util.ArrayList;

public class THYOfferPayment implements Serializable {

    private String offerId;
    private String owner;
    private String flow;
    private String ticketingCurrency;
    private ArrayList<THYOffer> offerList;

    /**
     * Keeps the caller's ArrayList reference, so changes made to that list after construction also
     * show in this object.
     */
    public THYOfferPayment(String offerId, String owner, String flow, String ticketingCurrency, ArrayList<THYOffer> offerList) {
        this.offerId = offerId;
        this.owner = owner;
        this.flow = flow;
        this.ticketingCurrency = ticketingCurrency;
        this.offerList = offerList;
    }
}
