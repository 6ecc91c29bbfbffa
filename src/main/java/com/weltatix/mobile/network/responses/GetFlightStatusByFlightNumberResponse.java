/*
 * @SerializedName binds "resultInfo" to responseInfo, and the setter allows replacing it after
 * parsing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYByNumberResponse;

public class GetFlightStatusByFlightNumberResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYByNumberResponse responseInfo;

    /**
     * Prints only responseInfo by calling THYByNumberResponse's toString through string
     * concatenation, leaving out inherited fields; a null payload prints as "null".
     */
    @Override
    public String toString()
    {
        return "GetFlightStatusByFlightNumberResponse{" +
                "responseInfo=" + responseInfo +
                '}';
    }

    public THYByNumberResponse getResponseInfo()
    {
        return responseInfo;
    }

    public void setResponseInfo(final THYByNumberResponse responseInfo)
    {
        this.responseInfo = responseInfo;
    }
}
