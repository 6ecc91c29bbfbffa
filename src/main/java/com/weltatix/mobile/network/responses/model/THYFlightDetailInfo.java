/*
 * Treats an ordered list of flight segments as one journey. The departure time comes from the
 * first segment, the arrival time from the last, and the airport route from all of them. The
 * object serves as a FlightDetail and as its own FlightWrapper. Segments and the check-in flag are
 * set through setters before the getters read them.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.common.util.model.FlightDetail;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class THYFlightDetailInfo implements Serializable, FlightDetail, FlightWrapper
{
    /**
     * Ordered from first leg to last; the getters treat index 0 as the origin and the last index
     * as the destination.
     */
    private ArrayList<THYSegment> segmentList;

    private boolean checkInEnabled;


    @Override
    public String getArrivalTime()
    {
        // When there are no segments this returns the four-letter text "null", not a null
        // reference.
        if (segmentList == null || segmentList.size() == 0)
            return "null";
        return segmentList.get(segmentList.size() - 1).getArrivalInformation().getArrivalTime();

    }

    @Override
    public String getDepartureTime()
    {
        if (segmentList == null || segmentList.size() == 0)
            return "null";
        return segmentList.get(0).getDepartureInformation().getDepartureTime();
    }

    @Override
    public ArrayList<String> getPorts(){
        ArrayList<String> codes = new ArrayList<>();


        if (segmentList == null)
            return codes;

        // Every non-empty list gives size + 1 codes: each segment's departure airport, then the
        // last segment's arrival airport. For example, segments A→B and B→C give [A, B, C]. The
        // fixed branches for one to three segments give the same result as the loop below. An
        // empty list matches no branch, so the method returns an empty list.
        if (segmentList.size() == 1 ){
            codes.add(segmentList.get(0).getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(0).getArrivalInformation().getAirportCode());
        }else if ((segmentList.size() == 2)){
            codes.add(segmentList.get(0).getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(1).getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(1).getArrivalInformation().getAirportCode());
        }else if ((segmentList.size() == 3)){
            codes.add(segmentList.get(0).getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(1).getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(2).getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(2).getArrivalInformation().getAirportCode());
        }else if (segmentList.size() > 3){
            for (THYSegment segment : segmentList)
                codes.add(segment.getDepartureInformation().getAirportCode());
            codes.add(segmentList.get(segmentList.size() - 1).getArrivalInformation().getAirportCode());
        }

        return codes;
    }

    @Override
    public ArrayList<THYSegment> getSegments()
    {
        return segmentList;
    }

    public void setSegments(ArrayList<THYSegment> segments)
    {
        this.segmentList = segments;
    }

    @Override
    public boolean isCheckInEnable()
    {
        return checkInEnabled;
    }

    public void setCheckInEnabled(boolean checkInEnabled)
    {
        this.checkInEnabled = checkInEnabled;
    }

    @Override
    public long getDateDiffrence() {
        // Fixed at -1 for every instance; nothing is computed from the segments.
        return -1;
    }

    @Override
    public long getTotalDuration() {
        return -1;
    }

    @Override
    public FlightWrapper getDirection() {
        // The object is its own direction, so callers get this same instance back.
        return this;
    }
}
