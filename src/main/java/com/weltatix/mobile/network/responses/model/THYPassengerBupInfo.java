/*
 * Carries one passenger's selection for one origin-destination option: the passenger reference,
 * the segment references it covers and the offer items chosen. Every member is a plain getter or
 * setter, and the lists are stored and returned as given, so callers share the same ArrayList
 * instances.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPassengerBupInfo implements Serializable {
    private String passengerRph;
    private String originDestinationOptionId;
    private ArrayList<String> segmentRphList;
    /**
     * Declared as ArrayList rather than List, so the setters accept only that concrete type.
     */
    private ArrayList<OfferItem> selectedOfferItem;

    public String getPassengerRph() {
        return passengerRph;
    }

    public String getOriginDestinationOptionId() {
        return originDestinationOptionId;
    }

    public ArrayList<String> getSegmentRphList() {
        return segmentRphList;
    }

    public void setPassengerRph(String passengerRph) {
        this.passengerRph = passengerRph;
    }

    public void setOriginDestinationOptionId(String originDestinationOptionId) {
        this.originDestinationOptionId = originDestinationOptionId;
    }

    public void setSegmentRphList(ArrayList<String> segmentRphList) {
        this.segmentRphList = segmentRphList;
    }

    public ArrayList<OfferItem> getSelectedOfferItem() {
        return selectedOfferItem;
    }

    public void setSelectedOfferItem(ArrayList<OfferItem> selectedOfferItem) {
        this.selectedOfferItem = selectedOfferItem;
    }
}
