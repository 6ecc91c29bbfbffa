/*
 * Legend data for a seat map: a base fare plus a map that gives one Double per seat category, with
 * the categories listed in the nested enum.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.HashMap;

public class THYSeatLegend implements Serializable {

    private THYFare baseFare;

    /**
     * Keyed by the nested SeatType enum; a category with no entry returns null from get, not zero.
     */
    private HashMap<SeatType, Double> legandMap;

    public enum SeatType {
        CENTER,
        CORRIDOR,
        WINDOW,
        EXIT,
        LEGROOM
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public HashMap<SeatType, Double> getLegandMap() {
        return legandMap;
    }
}
