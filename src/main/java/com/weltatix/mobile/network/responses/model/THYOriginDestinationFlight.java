/*
 * Presents one ordered list of THYSegment as a single flight for the check-in and flight-detail
 * interfaces. Departure time comes from the first segment, arrival time from the last, and the
 * port list from each segment's departure airport plus the final arrival. Segment order in the
 * list is taken as travel order; nothing here sorts or checks it.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.common.util.model.FlightDetail;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class THYOriginDestinationFlight implements Serializable, CheckInFlightWrapper, FlightDetail {
    private String seatingMessage;
    private ArrayList<THYSegment> segmentList;
    private boolean hidePriceTag;


    @Override
    public String getArrivalTime() {
        // Null and empty lists are caught first, because get(size - 1) on an empty list would
        // throw IndexOutOfBoundsException.
        if (segmentList == null || segmentList.size() == 0) {
            return "null";
        }
        // Uses the last segment's arrival, so an A→B, B→C flight reports the time of arrival at C.
        return segmentList.get(segmentList.size() - 1).getArrivalInformation().getArrivalTime();
    }


    @Override
    public String getDepartureTime() {
        if (segmentList == null || segmentList.size() == 0) {
            return "null";
        }
        // Uses the first segment's departure, so an A→B, B→C flight reports the time of leaving A.
        return segmentList.get(0).getDepartureInformation().getDepartureTime();
    }

    /**
     * Each segment's departure airport plus the final arrival, e.g. A→B, B→C gives [A, B, C]. A
     * null or empty list gives an empty list.
     */
    @Override
    public ArrayList<String> getPorts() {
        ArrayList<String> ports = new ArrayList<>();
        if (segmentList == null) {
            return ports;
        }
        // The one-, two- and three-segment branches build the same list the loop below would, e.g.
        // A→B, B→C, C→D yields [A, B, C, D] either way.
        if (segmentList.size() == 1) {
            ports.add(segmentList.get(0).getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(0).getArrivalInformation().getAirportCode());
        } else if (segmentList.size() == 2) {
            ports.add(segmentList.get(0).getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(1).getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(1).getArrivalInformation().getAirportCode());
        } else if (segmentList.size() == 3) {
            ports.add(segmentList.get(0).getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(1).getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(2).getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(2).getArrivalInformation().getAirportCode());

        } else if (segmentList.size() > 3) {
            for (THYSegment segment : segmentList)
                ports.add(segment.getDepartureInformation().getAirportCode());
            ports.add(segmentList.get(segmentList.size() - 1).getArrivalInformation().getAirportCode());
        }

        return ports;
    }

    @Override
    public ArrayList<THYSegment> getSegments() {
        // Returns the same list as getSegmentList, not a copy, so edits to it affect this flight.
        return segmentList;
    }

    @Override
    public String toString() {
        return "THYOriginDestinationFlight{" +
                ", segmentList=" + segmentList +
                '}';
    }

    @Override
    public boolean hidePriceTag() {
        return hidePriceTag;
    }

    @Override
    public String getSeatingMessage() {
        return seatingMessage;
    }

    public ArrayList<THYSegment> getSegmentList() {
        return segmentList;
    }

    @Override
    public long getDateDiffrence() {
        return -1;
    }

    @Override
    public FlightWrapper getDirection() {
        // This compiles because the class is a FlightWrapper through one of its interfaces, so the
        // flight serves as its own direction.
        return this;
    }

    @Override
    public long getTotalDuration() {
        return -1;
    }

    @Override
    public boolean isCheckInEnable() {
        // Reports check-in as enabled for every instance, whatever its segments.
        return true;
    }
}
