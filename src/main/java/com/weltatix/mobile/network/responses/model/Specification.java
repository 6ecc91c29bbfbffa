/*
 * Serializable pair of name and value strings with plain accessors. Both fields start null, and
 * neither setter checks or converts its argument.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A named value describing a service (e.g. "Amount", "Family").
 */
public class Specification implements Serializable
{
    private String name;
    private String value;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
