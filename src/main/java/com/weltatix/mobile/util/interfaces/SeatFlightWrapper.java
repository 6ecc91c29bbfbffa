/*
 * FlightWrapper for seat views whose segments are THYBookingFlightSegment. The other methods only
 * restate the parent's signatures.
 */
package com.weltatix.mobile.util.interfaces;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

import java.util.ArrayList;

public interface SeatFlightWrapper extends FlightWrapper {
    String getDepartureTime();

    String getArrivalTime();

    long getTotalDuration();

    ArrayList<THYBookingFlightSegment> getSegments();

    ArrayList<String> getPorts();

    long getDateDiffrence();
}
