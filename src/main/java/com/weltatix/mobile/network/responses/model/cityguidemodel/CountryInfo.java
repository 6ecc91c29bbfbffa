/*
 * Carries facts about a destination country: its name, currency, electric power, phone code and
 * time zone, all kept as strings and exposed only through getters.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    private String currency;
    private String electricPower;
    private String name;
    private String phoneCode;
    private String timeZone;

    public String getCurrency() {
        return currency;
    }

    public String getElectricPower() {
        return electricPower;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
