/*
 * Serializable, read-only weather entry with temperatures, a code, a status text and an icon
 * reference, all kept as strings.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class THYOffersWeather implements Serializable
{
    /**
     * Gson reads the JSON keys "temp_C" and "temp_F" into tempC and tempF; the other fields use
     * their own names as keys.
     */
    @SerializedName("temp_C")
    private String tempC;
    @SerializedName("temp_F")
    private String tempF;
    private String weatherCode;
    private String weatherStatus;

    private String weatherStatusIcon;

    public String getTempC()
    {
        return tempC;
    }

    public String getTempF()
    {
        return tempF;
    }

    public String getWeatherCode()
    {
        return weatherCode;
    }

    public String getWeatherStatus()
    {
        return weatherStatus;
    }

    public String getWeatherStatusIcon()
    {
        return weatherStatusIcon;
    }
}
