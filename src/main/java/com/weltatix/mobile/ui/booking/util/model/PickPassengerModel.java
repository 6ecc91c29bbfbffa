/*
 * Serializable passenger-selection entry pairing a THYPassengerTypeReq, a THYTravelerPassenger and
 * a title string. Its identity for equals and hashCode is the traveler's rph value alone.
 */
package com.weltatix.mobile.ui.booking.util.model;

import android.text.TextUtils;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;

public class PickPassengerModel implements Serializable {
    private THYPassengerTypeReq passengerType;
    private THYTravelerPassenger travelerPassenger;
    private String titleText;

    /**
     * Entries are equal when their travelers' rph strings match under TextUtils.equals, which
     * treats two nulls as equal. Passenger type and title text are ignored, so entries with
     * different titles but the same rph compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) return false;

        PickPassengerModel other = ((PickPassengerModel) object);
        return TextUtils.equals(travelerPassenger.getRph(), other.getTravelerPassenger().getRph());
    }

    /**
     * Hashes only the rph so that it agrees with equals. A missing traveler or a null rph gives 0,
     * which matches the null-equals-null case above.
     */
    @Override
    public int hashCode() {
        if (travelerPassenger == null || travelerPassenger.getRph() == null) return 0;
        return travelerPassenger.getRph().hashCode();
    }

    public THYPassengerTypeReq getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(THYPassengerTypeReq passengerType) {
        this.passengerType = passengerType;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public THYTravelerPassenger getTravelerPassenger() {
        return travelerPassenger;
    }

    public void setTravelerPassenger(THYTravelerPassenger travelerPassenger) {
        this.travelerPassenger = travelerPassenger;
    }
}
