package com.weltatix.mobile.ui.miles.util.enums;

import com.weltatix.mobile.R;

/**
 * Pairs each trip list with a string resource id. The int field name is separate from the enum's
 * own name() method.
 */
public enum LoginMyTripsType {
    BOOKING(R.string.MyOwnBookings),
    RESERVATION(R.string.MyReservation),
    SAVED_RESERVATION(R.string.MySavedReservations),
    PAST(R.string.MyPastFlights);

    public int name;

    LoginMyTripsType(int id) {
        this.name = id;
    }

    public int getName() {
        return name;
    }

}
