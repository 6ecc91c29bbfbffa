/*
 * Serializable, read-only item of an offer that links an ID, a passenger ID and an SSR-code
 * segment key to a list of offer services and a list of request-model passenger services.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.AlacartePassengerService;

import java.io.Serializable;
import java.util.List;

public class THYOfferItem implements Serializable
{
    private String id;
    private String passengerId;
    private String ssrCodeSegmentKey;
    private List<THYOfferServiceItem> offerServiceList;
    private List<AlacartePassengerService> passengerServiceList;

    /**
     * No field is assigned in this class; values come from deserialization or reflection and
     * otherwise stay null.
     */
    public String getId()
    {
        return id;
    }

    public String getPassengerId()
    {
        return passengerId;
    }

    public String getSsrCodeSegmentKey()
    {
        return ssrCodeSegmentKey;
    }

    public List<THYOfferServiceItem> getOfferServiceList()
    {
        return offerServiceList;
    }

    public List<AlacartePassengerService> getPassengerServiceList()
    {
        return passengerServiceList;
    }
}
