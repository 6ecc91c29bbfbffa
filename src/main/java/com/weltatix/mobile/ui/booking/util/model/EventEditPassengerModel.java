/*
 * Serializable event wrapping a single THYTravelerPassenger. The setter stores the given object
 * itself, so later edits to that object show through the getter.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;

public class EventEditPassengerModel implements Serializable {

    private THYTravelerPassenger thyTravelerPassenger;

    public THYTravelerPassenger getThyTravelerPassenger() {
        return thyTravelerPassenger;
    }

    public void setThyTravelerPassenger(THYTravelerPassenger thyTravelerPassenger) {
        this.thyTravelerPassenger = thyTravelerPassenger;
    }
}
