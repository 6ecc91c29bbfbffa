/*
 * Maps JSON "resultInfo" onto currencyConversion; the annotation, not the property name, fixes the
 * parsed key.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.CurrencyConversion

class GetCurrencyRateListResponse : BaseResponse() {

    @SerializedName("resultInfo")
    var currencyConversion: CurrencyConversion? = null
        private set
}
