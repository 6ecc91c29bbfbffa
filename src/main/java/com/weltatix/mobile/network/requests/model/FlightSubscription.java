/*
 * Holds departure and arrival airports, a flight code and a date string for one flight, all set
 * once in the constructor with no setters.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYFlightCode;

/**
 * Flight information
 */

public class FlightSubscription {
    private String departureAirport;
    private String arrivalAirport;
    private THYFlightCode flightCode;
    private String flightDate;

    /**
     * The parameter names differ from the fields: scheduledDepartureAirport goes into
     * departureAirport and actualArrivalAirport into arrivalAirport.
     */
    public FlightSubscription(String scheduledDepartureAirport, String actualArrivalAirport, THYFlightCode flightCode, String flightDate) {
        this.departureAirport = scheduledDepartureAirport;
        this.arrivalAirport = actualArrivalAirport;
        this.flightCode = flightCode;
        this.flightDate = flightDate;
    }
}
