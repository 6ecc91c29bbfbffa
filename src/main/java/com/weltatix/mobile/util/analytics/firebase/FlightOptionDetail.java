/*
 * Carries one flight option's number, operating airline and route as plain strings; callers fill
 * it by chaining the setters and read it back through the getters, and nothing is validated.
 */
package com.weltatix.mobile.util.analytics.firebase;

public class FlightOptionDetail
{
    private String flightNumber;
    private String operationAirline;
    private String route;

    /**
     * Returns this so calls can chain, as in new
     * FlightOptionDetail().setFlightNumber(a).setRoute(b); any field left unset stays null.
     */
    public FlightOptionDetail setFlightNumber(String flightNumber)
    {
        this.flightNumber = flightNumber;
        return this;
    }

    public FlightOptionDetail setOperationAirline(String operationAirline)
    {
        this.operationAirline = operationAirline;
        return this;
    }

    public FlightOptionDetail setRoute(String route)
    {
        this.route = route;
        return this;
    }

    public String getFlightNumber()
    {
        return flightNumber;
    }

    public String getOperationAirline()
    {
        return operationAirline;
    }

    public String getRoute()
    {
        return route;
    }
}
