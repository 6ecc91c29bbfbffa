/*
 * Links one passenger index to a map from String keys to Fare values.
 */
package com.weltatix.mobile.network.responses.model;

import java.util.HashMap;
import java.util.Map;

public class PassengerSeatFareMap {
    private String passengerIndex;
    /**
     * Starts as an empty HashMap, so a freshly constructed instance returns an empty map instead
     * of null; the getter hands out this same map.
     */
    private Map<String, Fare> seatFareMap = new HashMap<>();

    public String getPassengerIndex() {
        return passengerIndex;
    }

    public Map<String, Fare> getSeatFareMap() {
        return seatFareMap;
    }
}
