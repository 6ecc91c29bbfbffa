/*
 * Describes one paid-meal menu item: SSR code, item type, title, description, image URL and fare,
 * all read-only after construction.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPassengerPaidMealMenu implements Serializable {

    private String ssrCode;
    private String ancillaryItemType;
    private String mealTitle;
    private String mealDescription;
    private String imageUrl;
    private THYFare fare;

    /**
     * The only constructor copies another menu field by field; the strings cannot change, but the
     * THYFare object is shared with the source, and a null argument throws NullPointerException.
     */
    public THYPassengerPaidMealMenu(THYPassengerPaidMealMenu other) {
        this.ssrCode = other.getSsrCode();
        this.ancillaryItemType = other.getAncillaryItemType();
        this.mealTitle = other.getMealTitle();
        this.mealDescription = other.getMealDescription();
        this.imageUrl = other.getImageUrl();
        this.fare = other.getFare();
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public String getMealTitle() {
        return mealTitle;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public THYFare getFare() {
        return fare;
    }

    public String getAncillaryItemType() {
        return ancillaryItemType;
    }
}
