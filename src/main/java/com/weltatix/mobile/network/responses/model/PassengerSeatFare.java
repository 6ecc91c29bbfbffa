/*
 * One passenger's seat price, holding the current and initial fare, each in money and in miles,
 * plus a free-change flag. The fields are public as well as exposed by getters, so code may read
 * or assign them directly.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class PassengerSeatFare implements Serializable {
    /**
     * Stored as a String, not an int, so comparing it with a numeric index needs a conversion.
     */
    public String passengerIndex;
    public THYFare baseFare;
    public THYFare baseFareMile;
    public THYFare initialBaseFare;
    public THYFare initialBaseFareMile;
    public boolean freeChange;

    public String getPassengerIndex() {
        return passengerIndex;
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public THYFare getBaseFareMile() {
        return baseFareMile;
    }

    public THYFare getInitialBaseFare() {
        return initialBaseFare;
    }

    public THYFare getInitialBaseFareMile() {
        return initialBaseFareMile;
    }

    public boolean isFreeChange() {
        return freeChange;
    }
}
