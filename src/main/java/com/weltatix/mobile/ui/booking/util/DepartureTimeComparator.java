/*
 * Orders flight options by the departure date-time of their first segment, earliest first;
 * NumberOfStopsComparator reuses it to break ties.
 */
package com.weltatix.mobile.ui.booking.util;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.Comparator;

public class DepartureTimeComparator implements Comparator<THYOriginDestinationOption> {
    @Override
    public int compare(THYOriginDestinationOption lhs, THYOriginDestinationOption rhs) {
        return lhs.getFlightSegments().get(0).getDepartureDateTime().compareTo(rhs.getFlightSegments().get(0).getDepartureDateTime());
    }
}
