package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

/**
 * One service of a passenger's offer: the segments it covers (rph list), its specifications,
 * SSR type and RFISC code, category and fare.
 */
public class THYService implements Serializable
{
    private String serviceId;
    private String category;
    private String ssrType;
    private String rfisc;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private List<String> segmentRphList;
    private List<Specification> specificationList;
    private Fare fare;

    public String getServiceId()
    {
        return serviceId;
    }

    public String getCategory()
    {
        return category;
    }

    public String getSsrType()
    {
        return ssrType;
    }

    public String getRfisc()
    {
        return rfisc;
    }

    public String getDepartureAirportCode()
    {
        return departureAirportCode;
    }

    public String getArrivalAirportCode()
    {
        return arrivalAirportCode;
    }

    public List<String> getSegmentRphList()
    {
        return segmentRphList;
    }

    public List<Specification> getSpecificationList()
    {
        return specificationList;
    }

    public Fare getFare()
    {
        return fare;
    }
}
