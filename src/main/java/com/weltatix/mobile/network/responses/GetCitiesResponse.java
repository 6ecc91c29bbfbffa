/*
 * @SerializedName maps "resultInfo" onto cityInfo, returned as a THYCityInfo that is null when the
 * key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCityInfo;

public class GetCitiesResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYCityInfo cityInfo;

    public THYCityInfo getCityInfo()
    {
        return cityInfo;
    }
}
