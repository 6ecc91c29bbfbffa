/*
 * Request for the passengers available for a booking. The caller sets a traveller list, a
 * passenger type and the first departure date, and getCall then passes the whole object to
 * getAvailableTravellers. The request is tagged GET_AVAILABLE_PASSENGER. Fields only have setters,
 * so nothing here reads them back.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

public class GetAvailableTravellersRequest extends BaseRequest {

    /**
     * The caller's list is stored as given, not copied.
     */
    private ArrayList<THYTravelerPassenger> airTravellerList;
    private THYPassengerTypeReq passengerType; // Passenger type
    /**
     * Kept as java.util.Date, so the instant set by the caller travels unchanged with the request.
     */
    private Date firstDepartureDate; // first departure date

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAvailableTravellers(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_AVAILABLE_PASSENGER;
    }

    public void setAirTravellerList(ArrayList<THYTravelerPassenger> airTravellerList) {
        this.airTravellerList = airTravellerList;
    }

    public void setFirstDepartureDate(Date firstDepartureDate) {
        this.firstDepartureDate = firstDepartureDate;
    }

    public void setPassengerType(THYPassengerTypeReq passengerType) {
        this.passengerType = passengerType;
    }
}
