/*
 * Serializable contact address with plain accessors and no validation; every field starts null.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Contact address of an APIS passenger (address, city, zip code, state and country).
 */
public class THYCtcInfo implements Serializable {
    private String address;
    private String city;
    /**
     * Kept as a String, so leading zeros in a zip code are preserved.
     */
    private String zipCode;
    /**
     * State and country are key-value objects rather than strings, so each carries a code and a
     * name, while address, city and zipCode are free strings.
     */
    private THYKeyValue state;
    private THYKeyValueCountry country;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public THYKeyValue getState() {
        return state;
    }

    public void setState(THYKeyValue state) {
        this.state = state;
    }

    public THYKeyValueCountry getCountry() {
        return country;
    }

    public void setCountry(THYKeyValueCountry country) {
        this.country = country;
    }
}
