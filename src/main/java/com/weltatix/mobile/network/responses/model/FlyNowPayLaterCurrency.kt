/*
 * Gson-mapped currency reply holding a success flag, a combined message, country details and a
 * list of currency strings.
 */
package com.weltatix.mobile.network.responses.model

import com.google.gson.annotations.SerializedName

class FlyNowPayLaterCurrency {
    @SerializedName("success")
    var isSuccess = false

    @SerializedName("combinedMessage")
    var combinedMessage: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null
        /**
         * With a private setter, Kotlin callers can only read countryCode; Gson still fills it
         * during parsing.
         */
        private set

    @SerializedName("currencyList")
    var currencyList: List<String>? = null
}
