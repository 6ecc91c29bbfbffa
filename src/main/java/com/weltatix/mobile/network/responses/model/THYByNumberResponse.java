/*
 * Carries the flight status list returned for a lookup by number. It is read only through
 * getFlightList, as there is no setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYByNumberResponse implements Serializable {

    private ArrayList<THYFlightStatus> flightList;

    public ArrayList<THYFlightStatus> getFlightList() {
        return flightList;
    }
}
