/*
 * Seat-map data for one cabin: a legend, the ordered seat rows, column keys, a seat-fare map and a
 * provider type. The getters return the stored objects themselves, so a caller that changes them
 * changes this instance.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * THYSeatMapInfo class
 */
public class THYSeatMapInfo implements Serializable {

    private THYSeatLegend legand;
    private ArrayList<THYSeatRow> seatRows;
    private String cabinType;
    /**
     * The array is returned directly by getColumnKeys, so writing into the returned array alters
     * this object's copy.
     */
    private String[] columnKeys;
    private int rowStartingIndex;
    private SeatFareMap seatFareMap;
    private String providerType;

    public THYSeatLegend getLegand() {
        return legand;
    }

    public ArrayList<THYSeatRow> getSeatRows() {
        return seatRows;
    }

    public String[] getColumnKeys() {
        return columnKeys;
    }

    public SeatFareMap getSeatFareMap() {
        return seatFareMap;
    }

    public String getProviderType() {
        return providerType;
    }
}
