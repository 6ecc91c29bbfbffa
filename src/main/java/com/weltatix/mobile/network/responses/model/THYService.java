package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

/**
 * One service of a passenger's offer: the segments it covers (rph list), its specifications,
 * SSR type and code, RFISC code, category, provider and fare.
 */
public class THYService implements Serializable
{
    private String serviceId;
    private String code;
    private String category;
    private String ssrType;
    private String ssrCode;
    private String offerProvider;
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

    /**
     * The service code, e.g. "SEAT_PREFERRED_ANY".
     */
    public String getCode()
    {
        return code;
    }

    public String getCategory()
    {
        return category;
    }

    public String getSsrType()
    {
        return ssrType;
    }

    public String getSsrCode()
    {
        return ssrCode;
    }

    /**
     * Who offers the service (see OfferProviderType).
     */
    public String getOfferProvider()
    {
        return offerProvider;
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
