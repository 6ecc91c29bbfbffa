/*
 * Groups the per-passenger extra-baggage entries with their total fare and a provider type string.
 * Only the list has a setter; the total fare and provider type are read-only here, and the list is
 * stored and returned by reference.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extra baggage list information
 */
public class THYPassengerExtraBaggageListInfo implements Serializable {

    private Fare totalExtraBaggageFare;
    private ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList;
    private String providerType;

    public ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageList() {
        return passengerBaggageList;
    }

    public void setPassengerBaggageList(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList) {
        this.passengerBaggageList = passengerBaggageList;
    }

    public Fare getTotalExtraBaggageFare() {
        return totalExtraBaggageFare;
    }

    public String getProviderType() {
        return providerType;
    }

}
