/*
 * Narrows FlightWrapper for check-in so that segments are typed as THYSegment. It adds a seating
 * message and a flag that hides the price tag.
 */
package com.weltatix.mobile.util.interfaces;

import com.weltatix.mobile.network.responses.model.THYSegment;

import java.util.ArrayList;

public interface CheckInFlightWrapper extends FlightWrapper {
    String getDepartureTime();

    String getArrivalTime();

    long getTotalDuration();

    String getSeatingMessage();

    ArrayList<THYSegment> getSegments();

    ArrayList<String> getPorts();

    long getDateDiffrence();

    boolean hidePriceTag();
}
