/*
 * Gson maps "resultInfo" to a THYCityFlightInfo read through getCityFlights, whose name differs
 * from both the field and the key.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCityFlightInfo;

public class GetFlightStatusByCityResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYCityFlightInfo cityFlightResponseInfo;

    public THYCityFlightInfo getCityFlights()
    {
        return cityFlightResponseInfo;
    }
}
