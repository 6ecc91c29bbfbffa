/*
 * Wraps a nullable list of conversion rates that outside code can read but not set.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class CurrencyConversion : Serializable {

    var currencyConversionRateList: List<CurrencyConversionRate>? = null
        private set

}
