/*
 * Serializable snapshot of a flight search: departure and arrival ports, departure and return
 * dates, TripType, a list of passenger types, cabin type and an extra-seat flag. It is built
 * through setters and read back through getters. No constructor sets any field, so a new item
 * holds nulls and false until it is filled.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.enums.TripType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class PreviousSearchItem implements Serializable {
    private THYPort arrivalPort;
    private THYPort departurePort;
    private Date departureDate;
    /**
     * Stored independently of tripType; setting a trip type does not clear or require this date.
     */
    private Date returnDate;
    private TripType tripType;
    /**
     * Kept by reference: the getter returns the same ArrayList the setter received, so edits on
     * either side change this item.
     */
    private ArrayList<THYPassengerTypeReq> passengerTypes;
    private String cabinType;
    /**
     * Defaults to false until setExtraSeatSelected is called.
     */
    private boolean isExtraSeatSelected;

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public boolean isExtraSeatSelected() {
        return isExtraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        isExtraSeatSelected = extraSeatSelected;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public THYPort getArrivalPort() {
        return arrivalPort;
    }

    public void setArrivalPort(THYPort arrivalPort) {
        this.arrivalPort = arrivalPort;
    }

    public THYPort getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(THYPort departurePort) {
        this.departurePort = departurePort;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public TripType getTripType() {
        return tripType;
    }

    public void setTripType(TripType tripType) {
        this.tripType = tripType;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypes() {
        return passengerTypes;
    }

    /**
     * Accepts null or an empty list unchanged; no copy is made.
     */
    public void setPassengerTypes(ArrayList<THYPassengerTypeReq> passengerTypes) {
        this.passengerTypes = passengerTypes;
    }
}
