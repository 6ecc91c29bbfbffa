package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

/**
 * A country Klarna can be used in and the currencies it accepts there.
 */
public class KlarnaCurrency implements Serializable {
    private String country;
    private String countryCode;
    private List<String> currencyList;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<String> getCurrencyList() {
        return currencyList;
    }
}
