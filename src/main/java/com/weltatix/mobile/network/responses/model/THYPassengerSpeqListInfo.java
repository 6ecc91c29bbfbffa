/*
 * Groups per-passenger special-equipment entries with their total fare; both have getters only,
 * and the list is returned by reference.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPassengerSpeqListInfo implements Serializable {

    private ArrayList<THYPassengerSpeqInfo> passengerSpeqList;

    private Fare totalSpeqFare;

    public ArrayList<THYPassengerSpeqInfo> getPassengerSpeqList() {
        return passengerSpeqList;
    }

    public Fare getTotalSpeqFare() {
        return totalSpeqFare;
    }
}
