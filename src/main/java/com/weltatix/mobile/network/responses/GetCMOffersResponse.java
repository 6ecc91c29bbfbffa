/*
 * Gson maps the JSON "resultInfo" key onto a THYCMOffers field, read back through getcMOffers; the
 * field stays null if the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCMOffers;

public class GetCMOffersResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYCMOffers cMOffers;

    public THYCMOffers getcMOffers()
    {
        return cMOffers;
    }
}
