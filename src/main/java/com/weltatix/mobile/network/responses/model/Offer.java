package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

/**
 * A merchandising offer: who made it (owner), its id and its offer lines. Not THYOffer: its lines
 * are OfferItem (catalog type, total fare, passenger services), not THYOfferItem.
 */
public class Offer implements Serializable {
    private String offerId;
    private String owner;
    private List<OfferItem> offerItemList;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<OfferItem> getOfferItemList() {
        return offerItemList;
    }

    public void setOfferItemList(List<OfferItem> offerItemList) {
        this.offerItemList = offerItemList;
    }
}
