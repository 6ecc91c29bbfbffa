package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Departure side of a flight segment: the airport (with its country and location codes), date and
 * time, boarding time, terminal and gate.
 */
public class THYDepartureInformation implements Serializable
{
    private THYPort airport;
    private String airportCode;
    private String countryCode;
    private String locationCode;
    private Date departureDate;
    private String departureTime;
    private String boardingTime;
    private String terminal;
    private String gate;

    public THYPort getAirport()
    {
        return airport;
    }

    public void setAirport(THYPort airport)
    {
        this.airport = airport;
    }

    public String getAirportCode()
    {
        return airportCode;
    }

    public void setAirportCode(String airportCode)
    {
        this.airportCode = airportCode;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getLocationCode()
    {
        return locationCode;
    }

    public Date getDepartureDate()
    {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate)
    {
        this.departureDate = departureDate;
    }

    public String getDepartureTime()
    {
        return departureTime;
    }

    public void setDepartureTime(String departureTime)
    {
        this.departureTime = departureTime;
    }

    public String getBoardingTime()
    {
        return boardingTime;
    }

    public String getTerminal()
    {
        return terminal;
    }

    public String getDepartureTerminal()
    {
        return terminal;
    }

    public String getGate()
    {
        return gate;
    }
}
