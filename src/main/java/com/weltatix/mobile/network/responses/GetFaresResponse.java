/*
 * @SerializedName maps "resultInfo" onto faresInfo, returned as a THYFareInfo that is null if the
 * key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYFareInfo;

public class GetFaresResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYFareInfo faresInfo;

    public THYFareInfo getFaresInfo()
    {
        return faresInfo;
    }
}
