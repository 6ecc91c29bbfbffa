/*
 * @SerializedName deserializes "resultInfo" into currencyListInfo, exposed as a
 * THYCurrencyListInfo that is null if the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCurrencyListInfo;

public class GetCurrencyListResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYCurrencyListInfo currencyListInfo;

    public THYCurrencyListInfo getCurrencyListInfo()
    {
        return currencyListInfo;
    }
}
