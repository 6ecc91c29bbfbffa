/*
 * @SerializedName reads "resultInfo" into airportFlightResponseInfo, returned as a
 * THYAirportFlightInfo; a reply without that key leaves it null.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAirportFlightInfo;

public class GetFlightStatusByAirportResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYAirportFlightInfo airportFlightResponseInfo;

    public THYAirportFlightInfo getAirportFlightResponseInfo()
    {
        return airportFlightResponseInfo;
    }
}
