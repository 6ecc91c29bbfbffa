/*
 * @SerializedName maps "resultInfo" to fareNotesInfo, returned as a THYFareNotesInfo that is null
 * if the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYFareNotesInfo;

public class GetFareNotesResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYFareNotesInfo fareNotesInfo;

    public THYFareNotesInfo getFareNotesInfo()
    {
        return fareNotesInfo;
    }
}
