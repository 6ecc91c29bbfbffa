package com.weltatix.mobile.network.responses.model;

/**
 * The phone code of a country: the country code (e.g. "TR") and name, the dialling code (e.g. "90"), the
 * number of digits a national number has and the placeholder shown in the phone field.
 */
public class THYCountryPhone extends THYKeyValue
{
    private String phone;
    private int length;
    private String placeholder;

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    public String getPlaceholder()
    {
        return placeholder;
    }

    public void setPlaceholder(String placeholder)
    {
        this.placeholder = placeholder;
    }
}
