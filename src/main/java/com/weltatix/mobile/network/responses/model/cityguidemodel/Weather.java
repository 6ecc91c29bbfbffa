/*
 * Holds a city's current temperature in two scales, a weather code and monthly averages, with
 * Gson's SerializedName tying each field to its JSON key.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Weather implements Serializable {

    @SerializedName("temp_C")
    private String tempInCelcius;

    @SerializedName("temp_F")
    private String tempInFahrenheit;

    @SerializedName("weatherCode")
    private String weatherCode;

    @SerializedName("weatherMonthList")
    private List<WeatherMonthList> weatherMonthList;

    /**
     * These getters are named after the JSON keys temp_C and temp_F, not after the fields they
     * return.
     */
    public String getTemp_C() {
        return tempInCelcius;
    }

    public String getTemp_F() {
        return tempInFahrenheit;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public List<WeatherMonthList> getWeatherMonthList() {
        return weatherMonthList;
    }
}
