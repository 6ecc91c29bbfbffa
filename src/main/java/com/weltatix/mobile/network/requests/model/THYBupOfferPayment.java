/*
 * Bundles an offer id, owner, flow, ticketing currency and a list of OfferItem entries, all set
 * only through the constructor because the class has no getters or setters.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.OfferItem;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBupOfferPayment implements Serializable {

    private String offerId;
    private String owner;
    private String flow;
    private String ticketingCurrency;
    private ArrayList<OfferItem> offerList;

    /**
     * Keeps the caller's ArrayList reference, so changes made to that list after construction also
     * change this object's content.
     */
    public THYBupOfferPayment(String offerId, String owner, String flow, String ticketingCurrency, ArrayList<OfferItem> offerList) {
        this.offerId = offerId;
        this.owner = owner;
        this.flow = flow;
        this.ticketingCurrency = ticketingCurrency;
        this.offerList = offerList;
    }
}
