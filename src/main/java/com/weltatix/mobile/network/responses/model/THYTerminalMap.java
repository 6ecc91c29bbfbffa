/*
 * Links one map URL to the list of airport codes it covers.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class THYTerminalMap {
    /**
     * Gson fills this field from the JSON key url, not from the field name.
     */
    @SerializedName("url")
    private String mapUrl;

    private List<String> airportCodeList;

    public String getMapUrl() {
        return mapUrl;
    }

    public List<String> getAirportCodeList() {
        return airportCodeList;
    }
}
