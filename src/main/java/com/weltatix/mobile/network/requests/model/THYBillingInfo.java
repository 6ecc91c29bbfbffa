package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

/**
 * Billing details of a payment; the country code is the only one set.
 */
public class THYBillingInfo implements Serializable
{
    private String country;

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }
}
