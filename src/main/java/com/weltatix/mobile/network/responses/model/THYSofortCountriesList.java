package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A country Sofort payments can be made from: its code and name.
 */
public class THYSofortCountriesList implements Serializable {
    private String countryCode;
    private String countryName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
