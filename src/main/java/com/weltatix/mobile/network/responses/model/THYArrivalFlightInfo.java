/*
 * Wraps a list of THYArrivalFlight groups, each holding its own segments; the getter returns the
 * stored list, possibly null.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYArrivalFlightInfo implements Serializable {
    private ArrayList<THYArrivalFlight> arrivalFlights;

    public ArrayList<THYArrivalFlight> getArrivalFlights() {
        return arrivalFlights;
    }
}
