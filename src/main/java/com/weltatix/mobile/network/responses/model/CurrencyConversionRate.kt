/*
 * Describes one rate between a base and a target currency code, with every setter private.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class CurrencyConversionRate : Serializable {

    var baseCurrencyCode: String? = null
        private set

    var targetCurrencyCode: String? = null
        private set

    /**
     * Stays 0.0 until a value is set.
     */
    var rate: Double = 0.toDouble()
        private set
}
