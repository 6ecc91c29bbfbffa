/*
 * Serializable carrier of booking state: the flight list, passenger types, the chosen flight, trip
 * type, fare family and an extra-seat flag, all set and read through plain accessors.
 * isFutureFlight is the only derived value, and it depends on setFlight having been called first.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.ui.common.util.enums.TripType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class BookingBundle implements Serializable {
    private ArrayList<FlightItem> flightItems;
    private ArrayList<THYPassengerTypeReq> passengerTypes;
    private FlightItem flight;
    private TripType tripType;
    private String fareFamily;
    private boolean isExtraSeatSelected;

    public boolean isExtraSeatSelected() {
        return isExtraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        isExtraSeatSelected = extraSeatSelected;
    }

    public String getFareFamily() {
        return fareFamily;
    }

    /**
     * Stores the argument, a brand code, as the fare family; getFareFamily returns it unchanged.
     */
    public void setFareFamily(String brandCode) {
        this.fareFamily = brandCode;
    }

    public FlightItem getFlight() {
        return flight;
    }

    public void setFlight(FlightItem flight) {
        this.flight = flight;
    }

    public ArrayList<FlightItem> getFlightItems() {
        return flightItems;
    }

    public void setFlightItems(ArrayList<FlightItem> flightItems) {
        this.flightItems = flightItems;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypes() {
        return passengerTypes;
    }

    public void setPassengerTypes(ArrayList<THYPassengerTypeReq> passengerTypes) {
        this.passengerTypes = passengerTypes;
    }

    public TripType getTripType() {
        return tripType;
    }

    public void setTripType(TripType tripType) {
        this.tripType = tripType;
    }

    /**
     * Returns true only when the departure time is strictly later than the current moment. A
     * missing departure date gives false, and so does a departure exactly equal to now.
     */
    public boolean isFutureFlight() {

        if(flight.getDepartureDate() == null)
            return false;
        else {
            return flight.getDepartureDate().compareTo(Calendar.getInstance().getTime()) > 0;
        }
    }
}
