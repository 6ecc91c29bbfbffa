/*
 * Orders flight options by the arrival date-time of their last segment, earliest first; an option
 * with no segments makes get(size - 1) throw.
 */
package com.weltatix.mobile.ui.booking.util;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.Comparator;

public class ArrivalTimeComparator implements Comparator<THYOriginDestinationOption> {
    @Override
    public int compare(THYOriginDestinationOption lhs, THYOriginDestinationOption rhs) {
        return lhs.getFlightSegments().get(lhs.getFlightSegments().size() - 1).getArrivalDateTime().compareTo(rhs.getFlightSegments().get(rhs.getFlightSegments().size() - 1).getArrivalDateTime());
    }
}
