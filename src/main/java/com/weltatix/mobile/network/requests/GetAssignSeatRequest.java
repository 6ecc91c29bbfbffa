/*
 * Sends origin–destination options with pnr, another airline's booking reference and a reservation
 * date to assignExitSeat, reported as GET_ASSING_EXIT_SEAT; every field has a getter and a setter.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.ArrayList;

import retrofit2.Call;

public class GetAssignSeatRequest extends BaseRequest {
    /**
     * Holds the caller's list itself; later changes to that list are seen by getCall.
     */
    private ArrayList<THYOriginDestinationOption> optionList;
    private String pnr;
    /**
     * Kept beside pnr as a separate reference; both are sent and neither setter checks for null.
     */
    private String otherAirlineBookingReferenceId;
    /**
     * A plain string; no date format is checked or applied here.
     */
    private String reservationDate;


    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().assignExitSeat(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ASSING_EXIT_SEAT;
    }

    public ArrayList<THYOriginDestinationOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<THYOriginDestinationOption> optionList) {
        this.optionList = optionList;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getOtherAirlineBookingReferenceId() {
        return otherAirlineBookingReferenceId;
    }

    public void setOtherAirlineBookingReferenceId(String otherAirlineBookingReferenceId) {
        this.otherAirlineBookingReferenceId = otherAirlineBookingReferenceId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }
}
