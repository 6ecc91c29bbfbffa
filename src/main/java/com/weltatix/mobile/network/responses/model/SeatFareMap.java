/*
 * Pairs a default seat fare table, mapping string keys to string values, with per-passenger fare
 * maps held in PassengerSeatFareMap entries.
 */
package com.weltatix.mobile.network.responses.model;

import java.util.HashMap;
import java.util.List;

public class SeatFareMap {
    /**
     * Declared as HashMap rather than Map, so any replacement value must be a HashMap.
     */
    private HashMap<String, String> defaultSeatFareMap;
    private List<PassengerSeatFareMap> passengerSeatFareMapList;

    public HashMap<String, String> getDefaultSeatFareMap() {
        return defaultSeatFareMap;
    }

    public List<PassengerSeatFareMap> getPassengerSeatFareMapList() {
        return passengerSeatFareMapList;
    }
}
