/*
 * Calendar price with amount, currency code, sign and decimal places, all starting null and
 * settable only inside the class.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class CalendarPriceInfo : Serializable {
    var amount: Double? = null
        private set
    var currencyCode: String? = null
        private set
    var currencySign: String? = null
        private set
    var decimalPlaces: Int? = null
        private set
}
