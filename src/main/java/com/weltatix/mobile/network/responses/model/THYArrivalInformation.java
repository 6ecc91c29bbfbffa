package com.weltatix.mobile.network.responses.model;

import java.util.Date;

/**
 * Arrival side of a flight segment: the terminal data (airport, country and location codes,
 * terminal, gate) plus the arrival date and time.
 */
public class THYArrivalInformation extends THYTerminalInformation
{
    private Date arrivalDate;
    private String arrivalTime;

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
        return getTerminal();
    }
}
