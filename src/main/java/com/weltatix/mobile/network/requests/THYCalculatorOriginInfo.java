/*
 * A plain Serializable bean with seven get/set pairs for one route leg: arrival time, departure
 * time, origin and destination codes and locations, and a list of route options. It has no logic.
 * Each getter returns the stored object itself, so changes made through a returned Date or list
 * alter this instance.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class THYCalculatorOriginInfo implements Serializable {

    /**
     * Arrival is a java.util.Date while departure uses the THYDepartureDateTimeReq model, so the
     * two times are set and read in different forms.
     */
    private Date arrivalDateTime;
    private THYDepartureDateTimeReq departureDateTime;
    private String destinationAirportCode;
    private String destinationLocation;
    private String originAirportCode;
    /**
     * Holds THYOriginDestinationOption items from the responses model package inside this
     * request-side type.
     */
    private ArrayList<THYOriginDestinationOption> originDestinationOptions;
    private String originLocation;

    /**
     * Returns the mutable Date itself, not a copy, so a caller's setTime call changes this
     * object's value.
     */
    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    /**
     * Keeps the given Date reference, so later changes to it by the caller show up here.
     */
    public void setArrivalDateTime(Date value) {
        this.arrivalDateTime = value;
    }

    public THYDepartureDateTimeReq getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(THYDepartureDateTimeReq value) {
        this.departureDateTime = value;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public void setDestinationAirportCode(String value) {
        this.destinationAirportCode = value;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(String value) {
        this.destinationLocation = value;
    }

    public String getOriginAirportCode() {
        return originAirportCode;
    }

    public void setOriginAirportCode(String value) {
        this.originAirportCode = value;
    }

    /**
     * Returns the live list, so adding or removing items changes this object's options.
     */
    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    /**
     * Stores the list reference as given, null included.
     */
    public void setOriginDestinationOptions(ArrayList<THYOriginDestinationOption> value) {
        this.originDestinationOptions = value;
    }

    public String getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(String value) {
        this.originLocation = value;
    }

}
