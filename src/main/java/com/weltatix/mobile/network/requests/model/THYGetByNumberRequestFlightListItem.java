package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYFlightCode;

import java.io.Serializable;

/**
 * One flight asked for in a flight status by flight number request: the flight code and the
 * flight date as text.
 */
public class THYGetByNumberRequestFlightListItem implements Serializable {
    private THYFlightCode flightCode;
    private String flightDate;

    public THYGetByNumberRequestFlightListItem() {
    }

    public THYGetByNumberRequestFlightListItem(THYFlightCode flightCode, String flightDate) {
        this.flightCode = flightCode;
        this.flightDate = flightDate;
    }

    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(THYFlightCode flightCode) {
        this.flightCode = flightCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }
}
