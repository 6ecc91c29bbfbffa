/*
 * Adapts an ObservedFlightItem to FlightWrapper. The two times and the two-airport list are
 * forwarded from the wrapped item. The date difference, segments and total duration return fixed
 * values: -1, null and 0.
 */
package com.weltatix.mobile.ui.flightstatus.util.model;

import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.util.ArrayList;

public class ObservedFlightDirectionViewItem implements FlightWrapper {

    private ObservedFlightItem observedFlightItem;

    public ObservedFlightDirectionViewItem(ObservedFlightItem observedFlightItem) {
        this.observedFlightItem = observedFlightItem;
    }

    @Override
    public String getArrivalTime() {
        return observedFlightItem.getArrivalTime();
    }

    @Override
    public String getDepartureTime() {
        return observedFlightItem.getDepartureTime();
    }

    @Override
    public ArrayList<String> getPorts() {
        return observedFlightItem.getAirportList();
    }

    @Override
    public long getDateDiffrence() {
        return -1;
    }

    @Override
    public ArrayList<? extends FlightDetailSegment> getSegments() {
        // Always null here, so any caller must check for null before iterating the segments.
        return null;
    }

    @Override
    public long getTotalDuration() {
        return 0;
    }
}
