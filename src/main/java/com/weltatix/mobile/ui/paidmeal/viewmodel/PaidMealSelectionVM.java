/*
 * Holds one paid-meal option: its fare, whether it is selected, the title, description and image
 * URL shown for it, and its ssrCode, all through plain accessors. Unlike
 * FlightPaidMealSelectionVM, it does not implement Serializable.
 */
package com.weltatix.mobile.ui.paidmeal.viewmodel;

import com.weltatix.mobile.network.responses.model.THYFare;

public class PaidMealSelectionVM {

    private THYFare fare;
    /**
     * False until setSelection is called. Nothing here keeps other options deselected when this
     * one is set.
     */
    private boolean selection;
    private String mealTitle;
    private String mealDescription;
    private String mealImageUrl;


    private String ssrCode;



    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public String getMealTitle() {
        return mealTitle;
    }

    public String getMealImageUrl() {
        return mealImageUrl;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public void setMealImageUrl(String mealImageUrl) {
        this.mealImageUrl = mealImageUrl;
    }

    public void setMealTitle(String mealTitle) {
        this.mealTitle = mealTitle;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public THYFare getFare() {
        return fare;
    }

    public void setFare(THYFare fare) {
        this.fare = fare;
    }
}
