/*
 * Read-only view of a flight for display: times, total duration, segments, ports and a date
 * difference. Subinterfaces narrow the segment type.
 */
package com.weltatix.mobile.util.interfaces;

import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;

import java.util.ArrayList;

public interface FlightWrapper {
    String getDepartureTime();

    String getArrivalTime();

    long getTotalDuration();

    ArrayList<? extends FlightDetailSegment> getSegments();

    ArrayList<String> getPorts();

    long getDateDiffrence();
}
