/*
 * Describes the body of a fares-of-availability call: passenger types, booked flight segments and
 * an extra-seat flag are set on the object. getCall then hands the whole object to the shared
 * service provider, so whatever the setters stored is what the provider receives.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFaresOfAvailabilityRequest extends BaseRequest {

    private ArrayList<THYPassengerTypeReq> passengerTypeList;
    private ArrayList<THYBookingFlightSegment> flightSegments;
    /**
     * Primitive, so it reads false until setExtraSeatSelected(true) is called.
     */
    private boolean extraSeatSelected;

    /**
     * Builds the call from ServiceProvider.getProvider() at call time, with this request itself as
     * the argument.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFaresOfAvailability(this);
    }


    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FARES_OF_AVAILABILITY;
    }

    /**
     * Returns a fixed 5 in place of the inherited value.
     */
    @Override
    public float successFulRequestDuration() {
        return 5f;
    }

    /**
     * Only the two lists appear in the text; the extra-seat flag is not printed.
     */
    @Override
    public String toString() {
        return "GetFaresOfAvailabilityRequest{" +
                "passengerTypeList=" + passengerTypeList +
                ", flightSegments=" + flightSegments +
                '}';
    }

    public ArrayList<THYBookingFlightSegment> getFlightSegments() {
        return flightSegments;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this
     * request.
     */
    public void setFlightSegments(ArrayList<THYBookingFlightSegment> flightSegments) {
        this.flightSegments = flightSegments;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeList() {
        return passengerTypeList;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeList = passengerTypeList;
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        this.extraSeatSelected = extraSeatSelected;
    }
}
