/*
 * Serializable, read-only holder of an offers result: success and offer-existence flags, a
 * reservation identifier, and offers grouped three ways (a single list, a String-keyed combined
 * map and an all-segments list). It also carries the ticketing currency, an Offer, a package
 * offer, and owner and flow strings. No method derives a value; each getter returns its own field.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.BundleOfferItemList;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class THYOffersInfo implements Serializable
{
    private boolean success;
    private boolean isAnyOfferExist;
    private THYReservationIdentifier reservationIdentifier;
    private List<THYOffer> singleOfferList;
    /**
     * Getters return the live collections, so a caller that changes them changes this object for
     * all readers.
     */
    private Map<String, THYOffer> combinedOfferMap;
    private List<THYOffer> allSegmentsOfferList;
    private String ticketingCurrency;
    private Offer offer;
    private String offerId;
    private String flow;
    private String owner;
    private BundleOfferItemList packageOffer;
    /**
     * A boolean left unset reads false, which cannot be told apart from a received false.
     */
    private boolean machineLearningOfferExist;

    public String getOfferId() {
        return offerId;
    }

    public String getOwner() {
        return owner;
    }

    public String getFlow() {
        return flow;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public boolean isAnyOfferExist()
    {
        return isAnyOfferExist;
    }

    public THYReservationIdentifier getReservationIdentifier()
    {
        return reservationIdentifier;
    }

    public List<THYOffer> getSingleOfferList()
    {
        return singleOfferList;
    }

    public Map<String, THYOffer> getCombinedOfferMap()
    {
        return combinedOfferMap;
    }

    public List<THYOffer> getAllSegmentsOfferList() {
        return allSegmentsOfferList;
    }

    public String getTicketingCurrency()
    {
        return ticketingCurrency;
    }

    public Offer getOffer() {
        return offer;
    }

    public BundleOfferItemList getPackageOffer() {
        return packageOffer;
    }

    public boolean isMachineLearningOfferExist() {
        return machineLearningOfferExist;
    }
}
