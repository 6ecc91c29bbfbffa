/*
 * Wraps a single flight wrapper so that a click on a flight's info can be passed along as one
 * object.
 */
package com.weltatix.mobile.ui.checkin.util.model;

import lib.mobile.core.util.flight.FlightWrapper;

public class FlightInfoClick {

    public FlightWrapper flightWrapper;

    public FlightInfoClick(FlightWrapper flightWrapper) {
        this.flightWrapper = flightWrapper;
    }

    public FlightWrapper getFlightWrapper() {
        return flightWrapper;
    }
}
