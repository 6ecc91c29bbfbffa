/*
 * Lists four trip categories, each holding a string resource id for its label; getName returns
 * that id, not the constant's name.
 */
package com.weltatix.mobile.ui.miles.model.enums;

import com.weltatix.mobile.R;

public enum LoginMyTripsType {

    BOOKING(R.string.MyOwnBookings),
    RESERVATION(R.string.MyReservation),
    SAVED_RESERVATION(R.string.MySavedReservations),
    PAST(R.string.MyPastFlights);

    private int name;

    LoginMyTripsType(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
