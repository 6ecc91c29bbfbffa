/*
 * Groups a baggage record: the passenger, the flight, the list of bags and a reference number. The
 * getters return the nested objects and the list themselves, so changes made through them alter
 * this record.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBaggageInfo implements Serializable {
    private THYBaggagePassenger baggagePassenger;
    private THYBaggageFlight baggageFlight;
    private ArrayList<THYBaggage> baggagelist;
    private String referenceNumber;

    public THYBaggageFlight getBaggageFlight() {
        return baggageFlight;
    }

    public THYBaggagePassenger getBaggagePassenger() {
        return baggagePassenger;
    }

    public ArrayList<THYBaggage> getBaggagelist() {
        return baggagelist;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }
}
