/*
 * Serializable pair of a passenger list index and a segment rph string, fixed in the constructor
 * and read through getters only.
 */
package com.weltatix.mobile.util.ancillary;

import java.io.Serializable;

public class SeatChangeClickEvent implements Serializable {

    private int passengerIndex;
    private String segmentRph;

    /**
     * The passengerListIndex argument is stored as passengerIndex.
     */
    public SeatChangeClickEvent(final int passengerListIndex, final String segmentRph) {
        passengerIndex = passengerListIndex;
        this.segmentRph = segmentRph;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public String getSegmentRph() {
        return segmentRph;
    }
}
