/*
 * Backs one row of a flight summary list: a flight row built from a THYOriginDestinationOption, or
 * a footer row built from a THYFare that carries only the total, told apart by isFooter.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FlightSummaryFlightViewModel {
    private THYOriginDestinationOption option;
    private boolean footer;
    private THYFare totalFare;

    public FlightSummaryFlightViewModel(THYOriginDestinationOption option) {
        this.option = option;
    }

    public FlightSummaryFlightViewModel(THYFare totalFare) {
        this.totalFare = totalFare;
        footer = true;
    }

    public THYOriginDestinationOption getOption() {
        return option;
    }

    /**
     * Produces two uppercase lines: the cabins text, then the cabin type with the segments' fare
     * basis codes in parentheses. The HashSet keeps each code once and does not keep segment
     * order, so segments coded A, A, B give one A and one B. On a footer row option is null and
     * this call fails.
     */
    public String getPriceType() {
        String formattedCabinText = FlightUtil.getFlightCabinsText(option).toUpperCase(Locale.ENGLISH);
        String serviceText = option.getCabinType().toUpperCase(Locale.ENGLISH);
        Set<String> uniqueFareBasisCodes = new HashSet<>();
        for (THYBookingFlightSegment segment : option.getFlightSegments()) {
            uniqueFareBasisCodes.add(segment.getFareBasisCode());
        }
        return (formattedCabinText + ",\n" + serviceText + " " + "(" + String.join(",", uniqueFareBasisCodes) + ")").toUpperCase(Locale.ENGLISH);
    }

    public THYFare getTotalFare() {
        return totalFare;
    }

    public boolean isFooter() {
        return footer;
    }
}
