/*
 * Groups a passenger list under one flight id; the getter returns the stored list itself, not a
 * copy.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYSsrFlight implements Serializable {
    private String flightId;
    private List<THYSsrPassenger> ssrPassengerList;

    public String getFlightId() {
        return flightId;
    }

    public List<THYSsrPassenger> getSsrPassengerList() {
        return ssrPassengerList;
    }
}
