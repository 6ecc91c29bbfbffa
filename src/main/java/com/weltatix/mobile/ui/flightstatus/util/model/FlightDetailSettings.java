/*
 * Carries a list of flight status results, a list of request items and a usePreviousData flag in
 * one Serializable object. Java serialization of it succeeds only if the list elements it holds at
 * runtime are serializable too.
 */
package com.weltatix.mobile.ui.flightstatus.util.model;

import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem;
import com.weltatix.mobile.network.responses.model.THYFlightStatus;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightDetailSettings implements Serializable {
    private ArrayList<THYFlightStatus> flightStatusList;
    private ArrayList<THYGetByNumberRequestFlightListItem> flightRequestList;
    private boolean usePreviousData;

    /**
     * The parameter order differs from the field order, with the flag first. Both lists are stored
     * by reference, so later changes the caller makes to them show through the getters.
     */
    public FlightDetailSettings(boolean usePreviousData,
                                ArrayList<THYGetByNumberRequestFlightListItem> flightRequestList,
                                ArrayList<THYFlightStatus> flightStatusList) {
        this.flightStatusList = flightStatusList;
        this.flightRequestList = flightRequestList;
        this.usePreviousData = usePreviousData;
    }

    public ArrayList<THYGetByNumberRequestFlightListItem> getFlightRequestList() {
        return flightRequestList;
    }

    public void setFlightRequestList(ArrayList<THYGetByNumberRequestFlightListItem> flightRequestList) {
        this.flightRequestList = flightRequestList;
    }


    public ArrayList<THYFlightStatus> getFlightStatusList() {
        return flightStatusList;
    }

    public void setFlightStatusList(ArrayList<THYFlightStatus> flightStatusList) {
        this.flightStatusList = flightStatusList;
    }


    /**
     * No setter exists for this flag, so it keeps the value passed to the constructor.
     */
    public boolean isUsePreviousData() {
        return usePreviousData;
    }

}
