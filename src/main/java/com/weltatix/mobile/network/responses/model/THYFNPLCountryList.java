package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A country "fly now pay later" can be used in: its code, name and currency code.
 */
public class THYFNPLCountryList implements Serializable {
    private String countryCode;
    private String countryName;
    private String currencyCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
