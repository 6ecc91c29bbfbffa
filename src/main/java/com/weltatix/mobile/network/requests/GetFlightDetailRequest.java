/*
 * Holds the flight segments for a flight-detail lookup. getCall passes the whole object to the
 * service provider, and successFulRequestDuration gives a fixed 5 in place of the inherited value.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFlightDetailRequest extends BaseRequest {

    private ArrayList<THYBookingFlightSegment> flightSegmentList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFlightDetail(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FLIGHT_DETAIL;
    }

    @Override
    public float successFulRequestDuration() {
        return 5f;
    }

    public ArrayList<THYBookingFlightSegment> getFlightSegmentList() {
        return flightSegmentList;
    }

    /**
     * Keeps the caller's list by reference; an unset list stays null.
     */
    public void setFlightSegmentList(ArrayList<THYBookingFlightSegment> flightSegmentList) {
        this.flightSegmentList = flightSegmentList;
    }
}
