/*
 * Asks for the detail of one reservation, identified by booking reference and last name. getCall
 * passes the inherited hash token together with this object to getMyTripsReservationDetail, tagged
 * GET_MY_TRIPS_RESERVATION_DETAIL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMyTripsReservationDetailRequest extends BaseRequest {

    private String bookingReferenceID;
    private String lastName;
    private String moduleType;
    private String sourceType;
    private String requestType;

    /**
     * Only the booking reference and last name are set here, so moduleType, sourceType and
     * requestType stay null until their setters run.
     */
    public GetMyTripsReservationDetailRequest(String bookingReferenceID, String lastName) {
        this.bookingReferenceID = bookingReferenceID;
        this.lastName = lastName;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMyTripsReservationDetail(getHashToken(), this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MY_TRIPS_RESERVATION_DETAIL;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * setReferenceId overwrites the bookingReferenceID given to the constructor, and
     * getBookingReferenceID then returns the new value.
     */
    public void setReferenceId(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public String getBookingReferenceID() {
        return bookingReferenceID;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
