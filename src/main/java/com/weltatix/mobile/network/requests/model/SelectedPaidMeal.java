/*
 * Serializable, read-only record of one paid meal chosen for a passenger on a flight segment: Rph
 * strings, price, ssr code, title, description, image url, a number and an ancillary item type.
 * All nine values come in through the constructor and leave only through getters.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

public class SelectedPaidMeal implements Serializable {
    private String passengerRph;
    private String flightSegmentRph;
    /**
     * totalPrice is stored by reference, so the same THYFare object may be shared with the caller.
     */
    private THYFare totalPrice;
    private String ssrCode;
    private String mealTitle;
    private String mealDescription;
    private String mealImageUrl;
    private int number;
    private String ancillaryItemType;

    /**
     * Seven of the nine parameters are strings, so the compiler cannot catch two swapped string
     * arguments; call sites must follow this exact order.
     */
    public SelectedPaidMeal(String passengerRph, String flightSegmentRph, THYFare totalPrice, String ssrCode, String mealTitle, String mealDescription, String mealImageUrl, int number, String ancillaryItemType) {
        this.passengerRph = passengerRph;
        this.flightSegmentRph = flightSegmentRph;
        this.totalPrice = totalPrice;
        this.ssrCode = ssrCode;
        this.mealTitle = mealTitle;
        this.mealDescription = mealDescription;
        this.mealImageUrl = mealImageUrl;
        this.number = number;
        this.ancillaryItemType = ancillaryItemType;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public THYFare getTotalPrice() {
        return totalPrice;
    }

    public int getNumber() {
        return number;
    }

    public String getFlightSegmentRph() {
        return flightSegmentRph;
    }

    public String getMealTitle() {
        return mealTitle;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public String getMealImageUrl() {
        return mealImageUrl;
    }

    public String getAncillaryItemType() {
        return ancillaryItemType;
    }
}
