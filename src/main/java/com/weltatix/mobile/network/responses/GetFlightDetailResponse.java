/*
 * @SerializedName binds "resultInfo" to flightDetailInfo, exposed as a THYFlightDetailInfo that is
 * null when the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYFlightDetailInfo;

public class GetFlightDetailResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYFlightDetailInfo flightDetailInfo;

    public THYFlightDetailInfo getFlightDetailInfo()
    {
        return flightDetailInfo;
    }
}
