/*
 * @SerializedName reads "resultInfo" into countryLanguageCurrencyInfo, so the field and getter use
 * a longer name than the JSON key; the value is null if the key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYCountryLanguageCurrencyInfo;

public class GetCountryLanguageCurrencyResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYCountryLanguageCurrencyInfo countryLanguageCurrencyInfo;

    public THYCountryLanguageCurrencyInfo getCountryLanguageCurrencyInfo()
    {
        return countryLanguageCurrencyInfo;
    }
}
