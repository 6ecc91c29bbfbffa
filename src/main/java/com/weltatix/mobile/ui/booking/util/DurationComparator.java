/*
 * Orders flight options by journey duration in milliseconds, shortest first, using compareTo on
 * the value getJourneyDurationInMilis returns.
 */
package com.weltatix.mobile.ui.booking.util;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.Comparator;

public class DurationComparator implements Comparator<THYOriginDestinationOption> {
    @Override
    public int compare(THYOriginDestinationOption lhs, THYOriginDestinationOption rhs) {
        return lhs.getJourneyDurationInMilis().compareTo(rhs.getJourneyDurationInMilis());
    }
}
