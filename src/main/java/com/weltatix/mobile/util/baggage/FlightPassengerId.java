/*
 * Mutable pair of a flight id and a passenger id; each setter returns this, so both fit one
 * expression, e.g. new FlightPassengerId().setFlightId(f).setPassengerId(p).
 */
package com.weltatix.mobile.util.baggage;

public class FlightPassengerId {

    public String getFlightId() {
        return flightId;
    }

    public FlightPassengerId setFlightId(String flightId) {
        this.flightId = flightId;
        return this;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public FlightPassengerId setPassengerId(String passengerId) {
        this.passengerId = passengerId;
        return this;
    }

    private String flightId;
    private String passengerId;
}
