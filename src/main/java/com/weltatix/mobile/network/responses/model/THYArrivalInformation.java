package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Arrival side of a flight segment: the airport, date and time, and the terminal.
 */
public class THYArrivalInformation implements Serializable
{
    private THYPort airport;
    private String airportCode;
    private String countryCode;
    private Date arrivalDate;
    private String arrivalTime;
    private String terminal;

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

    public Date getArrivalDate()
    {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate)
    {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalTime()
    {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTerminal()
    {
        return terminal;
    }
}
