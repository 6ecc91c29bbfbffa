/*
 * Holds a contact's name, e-mail and phone details as six independent strings, each with a plain
 * getter and setter that stores and returns the value unchanged.
 */
package com.weltatix.mobile.network.requests.model.payment;

import java.io.Serializable;

/**
 * Contact details sent with an award (miles) payment.
 */
public class AwardTicketContactInfo implements Serializable {
    /**
     * No field is required; any one never set stays null.
     */
    private String firstName;
    private String lastName;
    private String email;
    /**
     * The phone spans three fields, the number, a country code and a country; nothing here joins
     * them or checks them against each other.
     */
    private String phone;
    private String phoneCountryCode;
    private String phoneCountry;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }
}
