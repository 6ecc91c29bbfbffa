package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * One service shown inside a package: its catalog category (code and display name) and its unit.
 */
public class THYPacketViewService implements Serializable
{
    private String categoryCode;
    private String categoryName;
    private String unit;

    public String getCategoryCode()
    {
        return categoryCode;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getUnit()
    {
        return unit;
    }
}
