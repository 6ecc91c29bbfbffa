/*
 * @SerializedName deserializes "resultInfo" into cheapestPricesInfo, exposed as a
 * THYCheapestPricesInfo that is null when the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCheapestPricesInfo;

public class GetCheapestPricesResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYCheapestPricesInfo cheapestPricesInfo;

    public THYCheapestPricesInfo getCheapestPricesInfo()
    {
        return cheapestPricesInfo;
    }
}
