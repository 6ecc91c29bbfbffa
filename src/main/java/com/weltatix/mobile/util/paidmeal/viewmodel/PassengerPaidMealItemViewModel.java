/*
 * Plain mutable holder for one passenger's paid-meal choice, keeping the meal's fare, code, image
 * address, title and description next to the passenger's id, name and initials. Each getter
 * returns exactly what its setter stored, and a field never set stays null.
 * getAncillaryViewModelType always reports PAID_MEAL, so code that receives a
 * BaseAncillaryViewModel can tell this kind apart before reading any meal fields.
 */
package com.weltatix.mobile.util.paidmeal.viewmodel;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

public class PassengerPaidMealItemViewModel implements BaseAncillaryViewModel {

    /**
     * Stays null until setMealFare is called; no getter here supplies a default fare.
     */
    private THYFare mealFare;
    private String ssrCode;
    private String mealImageUrl;
    private String mealTitle;
    private String mealDescription;
    private String passengerId;
    private String passengerName;
    /**
     * Stored as given and never derived from passengerName, so a caller that changes the name must
     * also set matching initials.
     */
    private String passengerNameInitials;

    public THYFare getMealFare() {
        return mealFare;
    }

    public void setMealFare(THYFare mealFare) {
        this.mealFare = mealFare;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getMealImageUrl() {
        return mealImageUrl;
    }

    public void setMealTitle(String mealTitle) {
        this.mealTitle = mealTitle;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public void setMealImageUrl(String mealImageUrl) {
        this.mealImageUrl = mealImageUrl;
    }

    public String getMealTitle() {
        return mealTitle;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerNameInitials(String passengerNameInitials) {
        this.passengerNameInitials = passengerNameInitials;
    }

    public String getPassengerNameInitials() {
        return passengerNameInitials;
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        // Fixed for every instance, whatever fields have been set, so callers can branch on the
        // type alone.
        return AncillaryViewModelType.PAID_MEAL;
    }
}
