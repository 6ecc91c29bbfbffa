/*
 * Builds a seat request for one flight from a flight number, a seat number and lists of flight and
 * traveler references. The constructor fills every field, and the setters let callers replace any
 * of them later.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatRequestObject implements Serializable {
    private String flightNumber;
    private String seatNumber;
    /**
     * The two reference lists are independent, and nothing here ties their lengths or order to
     * each other.
     */
    private ArrayList<String> flightRphList;
    private ArrayList<String> travelerRphList;

    /**
     * Stores both lists by reference without copying, so later changes to the caller's lists show
     * in this request. No argument is checked for null.
     */
    public SeatRequestObject(String flightNumber, String seatNumber, ArrayList<String> flightRphList, ArrayList<String> travelerRphList) {
        this.flightNumber = flightNumber;
        this.seatNumber = seatNumber;
        this.flightRphList = flightRphList;
        this.travelerRphList = travelerRphList;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public ArrayList<String> getFlightRphList() {
        return flightRphList;
    }

    public void setFlightRphList(ArrayList<String> flightRphList) {
        this.flightRphList = flightRphList;
    }

    public ArrayList<String> getTravelerRphList() {
        return travelerRphList;
    }

    public void setTravelerRphList(ArrayList<String> travelerRphList) {
        this.travelerRphList = travelerRphList;
    }
}
