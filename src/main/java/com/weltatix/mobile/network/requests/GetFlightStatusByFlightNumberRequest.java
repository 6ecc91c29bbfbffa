/*
 * Asks for flight status by flight number. getCall sends the base class hash token and the
 * requestFrom value as separate arguments, with this object carrying the flight list.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFlightStatusByFlightNumberRequest extends BaseRequest {

    private ArrayList<THYGetByNumberRequestFlightListItem> flightList;
    /**
     * Defaults to WIDGET, so callers that never call setRequestFrom send that value.
     */
    private String requestFrom = "WIDGET";

    /**
     * getHashToken is read each time getCall runs.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFlightStatusByFlightNumber(getHashToken(), requestFrom, this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FLIGHT_STATUS_BY_FLIGHT_NUMBER;
    }

    public ArrayList<THYGetByNumberRequestFlightListItem> getFlightList() {
        return flightList;
    }

    public void setFlightList(ArrayList<THYGetByNumberRequestFlightListItem> flightList) {
        this.flightList = flightList;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }
}
