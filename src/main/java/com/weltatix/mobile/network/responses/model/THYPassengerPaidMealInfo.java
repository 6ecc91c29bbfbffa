/*
 * Records one paid meal chosen for a passenger on a segment: SSR code, title, description, image
 * URL, item type and fare, plus the origin-destination option it belongs to. Values are stored and
 * returned by reference, with no checks.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPassengerPaidMealInfo implements Serializable {

    private String passengerRph;
    /**
     * originDestinationOptionId and mealImageUrl have getters but no setters, so unlike the other
     * fields they can't be filled through this class's methods.
     */
    private String originDestinationOptionId;
    private String segmentRph;
    private String ssrCode;
    private String mealDescription;
    private String mealTitle;
    private THYFare fare;
    private String mealImageUrl;
    private String ancillaryItemType;

    public String getOriginDestinationOptionId() {
        return originDestinationOptionId;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public String getSegmentRph() {
        return segmentRph;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public String getMealImageUrl() {
        return mealImageUrl;
    }

    public String getMealTitle() {
        return mealTitle;
    }

    public THYFare getFare() {
        return fare;
    }

    public String getAncillaryItemType() {
        return ancillaryItemType;
    }


    public void setPassengerRph(String passengerRph) {
        this.passengerRph = passengerRph;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public void setMealTitle(String mealTitle) {
        this.mealTitle = mealTitle;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public void setSegmentRph(String segmentRph) {
        this.segmentRph = segmentRph;
    }

    /**
     * Stores the THYFare by reference; later changes a caller makes to that object show through
     * getFare.
     */
    public void setFare(THYFare fare) {
        this.fare = fare;
    }

    public void setAncillaryItemType(String ancillaryItemType) {
        this.ancillaryItemType = ancillaryItemType;
    }

}
