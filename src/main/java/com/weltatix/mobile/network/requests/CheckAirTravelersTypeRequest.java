/*
 * Sends a list of travelers to checkAirTravelersType, passing the whole request object so the list
 * set here travels with it.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.ArrayList;

import retrofit2.Call;

public class CheckAirTravelersTypeRequest extends BaseRequest {
    /**
     * Holds the caller's list itself, not a copy, so later edits to that list change what getCall
     * sends; null until setAirTravelerList is called.
     */
    private ArrayList<THYTravelerPassenger> airTravelerList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().checkAirTravelersType(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHECK_AIR_TRAVELERS_TYPE;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }
}
