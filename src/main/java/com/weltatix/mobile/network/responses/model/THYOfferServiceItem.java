/*
 * Serializable, read-only service entry holding a service ID, a segment ID, an SSR code and a base
 * fare; its fields are never assigned here and stay null unless filled by deserialization.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYOfferServiceItem implements Serializable
{
    private String serviceId;
    private THYEmdType emdType;
    private String segmentId;
    private String ssrCode;
    private THYFare baseAmount;

    public THYFare getBaseAmount()
    {
        return baseAmount;
    }

    public String getSegmentId()
    {
        return segmentId;
    }

    public String getSsrCode()
    {
        return ssrCode;
    }

    public String getServiceId()
    {
        return serviceId;
    }
}
