/*
 * Holds one month's average maximum and minimum temperatures in two scales plus the month's index
 * and name, each field bound to its JSON key by SerializedName.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherMonthList implements Serializable {
    @SerializedName("avgMaxTemp")
    private String avgMaxTemp;

    /**
     * Keys ending in _F map to the Fahrenheit fields, and their getters keep that _F suffix.
     */
    @SerializedName("avgMaxTemp_F")
    private String avgMaxTempInFahrenheit;

    @SerializedName("avgMinTemp")
    private String avgMinTemp;

    @SerializedName("avgMinTemp_F")
    private String avgMinTempInFahrenheit;

    /**
     * The index is a string, so sorting months by it needs parsing; as text, 10 sorts before 2.
     */
    @SerializedName("index")
    private String index;

    @SerializedName("name")
    private String name;

    public String getAvgMaxTemp() {
        return avgMaxTemp;
    }

    public String getAvgMaxTemp_F() {
        return avgMaxTempInFahrenheit;
    }

    public String getAvgMinTemp() {
        return avgMinTemp;
    }

    public String getAvgMinTemp_F() {
        return avgMinTempInFahrenheit;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
