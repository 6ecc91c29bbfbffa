package com.weltatix.mobile.network.responses.model;

import java.util.Date;

/**
 * Departure side of a flight segment: the terminal data (airport, country and location codes,
 * boarding time, terminal, gate) plus the departure date and time.
 */
public class THYDepartureInformation extends THYTerminalInformation
{
    private Date departureDate;
    private String departureTime;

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

    public String getDepartureTerminal()
    {
        return getTerminal();
    }
}
