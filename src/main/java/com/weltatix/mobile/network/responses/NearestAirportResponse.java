/*
 * Nearest airport reply; the JSON resultInfo object is read into airportInfo through its
 * SerializedName mapping.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAirportInfo;

public class NearestAirportResponse extends BaseResponse {
    @SerializedName("resultInfo")
    private THYAirportInfo airportInfo;

    public THYAirportInfo getAirportInfo() {
        return airportInfo;
    }
}
