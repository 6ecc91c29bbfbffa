/*
 * Postal address with two lines, area, city, country, state and zip code; every field has a getter
 * and a setter.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class THYAddress implements Serializable {
    private String address1;
    private String address2;
    /**
     * Stored as THYKeyValueBool but returned by getArea as THYKeyValue, which compiles only
     * because THYKeyValueBool is assignable to THYKeyValue. Callers that need the bool form must
     * cast, while setArea accepts only that subtype.
     */
    private THYKeyValueBool area;
    private THYKeyValue city;
    private THYKeyValueCountry country;
    /**
     * The field shire maps to the JSON key state through the annotation and is exposed as getState
     * and setState, so both JSON and callers see it as state.
     */
    @SerializedName(value = "state")
    private THYKeyValue shire;
    private String zipCode;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public THYKeyValue getArea() {
        return area;
    }

    public void setArea(THYKeyValueBool area) {
        this.area = area;
    }

    public THYKeyValue getCity() {
        return city;
    }

    public void setCity(THYKeyValue city) {
        this.city = city;
    }

    public THYKeyValueCountry getCountry() {
        return country;
    }

    public void setCountry(THYKeyValueCountry country) {
        this.country = country;
    }

    public THYKeyValue getState() {
        return shire;
    }

    public void setState(THYKeyValue state) {
        this.shire = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
