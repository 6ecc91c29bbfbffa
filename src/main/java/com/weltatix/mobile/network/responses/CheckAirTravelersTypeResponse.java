/*
 * Adds a list of traveler passengers to BaseResponse; the getter returns the stored list itself,
 * so changes callers make show up in the response, and the list is null if the key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.ArrayList;

public class CheckAirTravelersTypeResponse extends BaseResponse{

    private ArrayList<THYTravelerPassenger> airTravelerList;

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }
}
