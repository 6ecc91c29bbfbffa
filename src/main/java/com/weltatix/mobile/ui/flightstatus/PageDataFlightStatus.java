/*
 * Holds a list of THYArrivalFlight records behind a getter and setter, storing and returning the
 * reference as is; it stays null until set and is Serializable.
 */
package com.weltatix.mobile.ui.flightstatus;

import com.weltatix.mobile.network.responses.model.THYArrivalFlight;

import java.io.Serializable;
import java.util.List;

public class PageDataFlightStatus implements Serializable{
    private List<THYArrivalFlight> flightStatus;

    public List<THYArrivalFlight> getFlightStatus() {
        return flightStatus;
    }

    public void setFlightStatus(List<THYArrivalFlight> flightStatus) {
        this.flightStatus = flightStatus;
    }
}
