package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * The phone code of a country: the country code (e.g. "TR") and name, the dialling code (e.g. "90"), the
 * number of digits a national number has and the placeholder shown in the phone field.
 */
public class THYCountryPhone implements Serializable
{
    private String code;
    private String name;
    private String phone;
    private int length;
    private String placeholder;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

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
