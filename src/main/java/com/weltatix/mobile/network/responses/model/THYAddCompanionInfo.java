/*
 * Wraps a list of traveler passengers. The field is named data but is read through getPassengers,
 * so mapping by field name uses data while callers see passengers.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;
import java.util.ArrayList;

public class THYAddCompanionInfo implements Serializable {

    private ArrayList<THYTravelerPassenger> data;

    public ArrayList<THYTravelerPassenger> getPassengers() {
        return data;
    }

}
