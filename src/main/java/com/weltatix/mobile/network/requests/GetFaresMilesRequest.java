/*
 * Request object for fares in miles. It holds the route legs, passenger type counts, a reference
 * number and a reservation status, and getCall passes it to the provider's getFaresMiles under
 * GET_FARES_MILES. Every field has a setter only; the class reads none of them except in toString.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFaresMilesRequest extends BaseRequest{

    private ArrayList<THYOriginDestinationInformation> originDestinationInformations;
    private ArrayList<THYPassengerTypeReq> passengerTypeQuantity;

    private String referenceNo;
    /**
     * Set through setResStatus only and sent unchanged; this class applies no check or default.
     */
    private String resStatus;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFaresMiles(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FARES_MILES;
    }

    /**
     * The text calls the class GetFaresOfAvailabilityRequest and the route list flightSegments, so
     * log output carries those labels, not this class's names.
     */
    public String toString() {
        return "GetFaresOfAvailabilityRequest{" +
               "passengerTypeQuantity=" + passengerTypeQuantity +
               ", flightSegments=" + originDestinationInformations +
               '}';
    }

    /**
     * Replaces any earlier list rather than adding to it: a second call drops the first batch. A
     * null argument throws NullPointerException from addAll.
     */
    public void addOriginDestinationInformation(ArrayList<THYOriginDestinationInformation> allInformation){
        this.originDestinationInformations = new ArrayList<>();
        this.originDestinationInformations.addAll(allInformation);
    }

    /**
     * Keeps the caller's list reference, so later edits to it reach this request.
     */
    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeQuantity = passengerTypeList;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }
}
