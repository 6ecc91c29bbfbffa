/*
 * Wraps the list of per-passenger paid-meal selections; the list has no setter and is returned by
 * reference.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paid meal list information
 */

public class THYPassengerPaidMealListInfo implements Serializable {

    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList;

    public ArrayList<THYPassengerPaidMealInfo> getPassengerPaidMealList() {
        return passengerPaidMealList;
    }
}
