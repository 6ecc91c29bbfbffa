/*
 * Holds one booked trip's details for sharing and calendar export: flight number, title, message,
 * departure airport, arrival city, start and end times, booking code and surname. The trip setters
 * return the same object so they can be chained, while the booking code and surname setters return
 * nothing and must be called as separate statements. It implements Serializable, and every field
 * is a String or a long.
 */
package com.weltatix.mobile.util.share;

import java.io.Serializable;

public class ShareReservationItem implements Serializable{

    private String flightNumber;
    private String shareTitle;
    private String shareMessage;
    private String departureAirport;
    private String arrivalCity;
    /**
     * Start and end are epoch milliseconds; ShareReservationUtil fills them from
     * Calendar.getTimeInMillis and writes them to the event's DTSTART and DTEND.
     */
    private long startDate;
    private long endDate;
    private String pnr;
    private String lastName;

    public ShareReservationItem setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
        return this;
    }

    public ShareReservationItem setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareReservationItem setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
        return this;
    }

    public ShareReservationItem setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
        return this;
    }

    public ShareReservationItem setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
        return this;
    }

    public ShareReservationItem setStartDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    public ShareReservationItem setEndDate(long endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * Returns void, unlike the trip setters, so it cannot be part of a setter chain.
     */
    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getPnr() {
        return pnr;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }
}
