/*
 * Orders flight options by segment count, fewest first, and falls back to first-segment departure
 * time when counts tie, so options with the same number of stops come out earliest departure
 * first.
 */
package com.weltatix.mobile.ui.booking.util;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.Comparator;

public class NumberOfStopsComparator implements Comparator<THYOriginDestinationOption> {

    private DepartureTimeComparator departureTimeComparator;

    public NumberOfStopsComparator() {
        departureTimeComparator = new DepartureTimeComparator();
    }

    @Override
    public int compare(THYOriginDestinationOption lhs, THYOriginDestinationOption rhs) {
        int result = lhs.getFlightSegments().size() - rhs.getFlightSegments().size();
        if (result != 0)
            return result;
        else
            return departureTimeComparator.compare(lhs, rhs);
    }
}
