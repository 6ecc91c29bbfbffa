/*
 * Maps resultInfo to airport info through SerializedName and returns it through a getter only.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAirportInfo;

/**
 * Response of getAllAirport web service
 */

public class GetAllAirportResponse extends BaseResponse {

    /**
     * GetAttractionPointsResponse maps the same key into the same THYAirportInfo type.
     */
    @SerializedName("resultInfo")
    private THYAirportInfo airportInfo;

    public THYAirportInfo getAirportInfo() {
        return airportInfo;
    }


}
