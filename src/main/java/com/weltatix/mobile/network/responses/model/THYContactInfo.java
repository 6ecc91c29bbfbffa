/*
 * Serializable bundle of a person's contact fields, each a String with a plain getter and setter
 * and null until set. Phone data is split over several fields: a phone string, a country code, a
 * country, a national number and an additional phone.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Contact details of a passenger or booking: name, e-mail and phone (country code and number).
 */
public class THYContactInfo implements Serializable
{
    private String firstName;
    private String lastName;
    /**
     * The e-mail is stored as given; no format check is done here.
     */
    private String email;
    /**
     * The phone fields are stored independently. Nothing here keeps phone in step with
     * phoneCountryCode, phoneCountry or nationalPhoneNumber, so a caller that changes one must set
     * the others itself.
     */
    private String phone;
    private String phoneCountryCode;
    private String phoneCountry;
    private String nationalPhoneNumber;
    /**
     * additionalPhone has no country code field of its own.
     */
    private String additionalPhone;

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getPhoneCountryCode()
    {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode)
    {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhoneCountry()
    {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry)
    {
        this.phoneCountry = phoneCountry;
    }

    public String getNationalPhoneNumber()
    {
        return nationalPhoneNumber;
    }

    public void setNationalPhoneNumber(String nationalPhoneNumber)
    {
        this.nationalPhoneNumber = nationalPhoneNumber;
    }

    public String getAdditionalPhone()
    {
        return additionalPhone;
    }

    public void setAdditionalPhone(String additionalPhone)
    {
        this.additionalPhone = additionalPhone;
    }
}
