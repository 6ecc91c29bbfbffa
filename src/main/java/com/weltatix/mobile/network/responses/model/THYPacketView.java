package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

/**
 * The services a package holds on one route (departure and arrival airport codes).
 */
public class THYPacketView implements Serializable
{
    private String departureAirportCode;
    private String arrivalAirportCode;
    private List<THYPacketViewService> serviceList;

    public String getDepartureAirportCode()
    {
        return departureAirportCode;
    }

    public String getArrivalAirportCode()
    {
        return arrivalAirportCode;
    }

    public List<THYPacketViewService> getServiceList()
    {
        return serviceList;
    }
}
