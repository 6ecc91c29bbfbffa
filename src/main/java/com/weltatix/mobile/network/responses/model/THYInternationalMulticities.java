/*
 * Pairs a fare family's name and code with its THYFare price, all read-only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYInternationalMulticities implements Serializable
{
    private String fareFamily;
    private String fareFamilyCode;
    private THYFare price;

    public String getFareFamily()
    {
        return fareFamily;
    }

    public String getFareFamilyCode()
    {
        return fareFamilyCode;
    }

    public THYFare getPrice()
    {
        return price;
    }
}
