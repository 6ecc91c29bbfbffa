/*
 * Serializable holder for a seat passenger selection: an rph string, a passenger index and an
 * accessibility flag, each read and written through plain getters and setters.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import java.io.Serializable;

public class EventSeatPassengerSelected implements Serializable {
    private String rph;
    private int passengerIndex;
    /**
     * Defaults to false unless setFromAccessibility is called.
     */
    private boolean fromAccessibility = false;

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }


    public boolean isFromAccessibility() {
        return fromAccessibility;
    }

    public void setFromAccessibility(boolean fromAccessibility) {
        this.fromAccessibility = fromAccessibility;
    }
}
