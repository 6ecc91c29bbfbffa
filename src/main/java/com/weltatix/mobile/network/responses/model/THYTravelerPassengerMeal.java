/*
 * Holds one passenger's meal choice for a flight segment, along with the passenger's identity and
 * type, a sort order, a header flag and an optional as-you-wish meal list. Every field is a plain
 * read-write property with no checks, so callers fill an instance field by field.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;
import java.util.ArrayList;

public class THYTravelerPassengerMeal implements Serializable {

    private boolean asYouWish;
    private ArrayList<THYBusinessMeal> asYouWishMealList;

    /**
     * This field is transient, so Java serialization skips it and a deserialized copy reads false;
     * it is kept separate from asYouWish, which is serialized.
     */
    private transient boolean isAsYouWishChecked;

    public boolean isAsYouWishChecked() {
        return isAsYouWishChecked;
    }

    public void setAsYouWishChecked(boolean asYouWishChecked) {
        isAsYouWishChecked = asYouWishChecked;
    }

    public ArrayList<THYBusinessMeal> getAsYouWishMealList() {
        return asYouWishMealList;
    }

    public void setAsYouWishMealList(ArrayList<THYBusinessMeal> asYouWishMealList) {
        this.asYouWishMealList = asYouWishMealList;
    }

    public THYMealItem getMeal() {
        return meal;
    }

    public void setMeal(THYMealItem meal) {
        this.meal = meal;
    }

    private THYMealItem meal;
    private String passengerId;
    /**
     * Stores the caller's segment object itself, so later changes to that object show through
     * getSegment.
     */
    private THYBookingFlightSegment segment;
    private PassengerTypeCode passengerTypeCode;
    private String passengerSurname;
    private String passengerName;
    /**
     * These default to 0 and false when never set, and nothing here ties order or isHeader to the
     * other fields.
     */
    private int order;
    private boolean isHeader;

    /**
     * Returns the same field as getPassengerName; the two always agree because a single field
     * stands behind both.
     */
    public String getName() {
        return passengerName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public String getPassengerSurname() {
        return passengerSurname;
    }

    public void setPassengerSurname(String passengerSurname) {
        this.passengerSurname = passengerSurname;
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public void setPassengerTypeCode(PassengerTypeCode passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public THYBookingFlightSegment getSegment() {
        return segment;
    }

    public void setSegment(THYBookingFlightSegment segment) {
        this.segment = segment;
    }

    public boolean isAsYouWish() {
        return asYouWish;
    }

    public void setAsYouWish(boolean asYouWish) {
        this.asYouWish = asYouWish;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
