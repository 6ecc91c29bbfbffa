/*
 * Serializable PayPal result holding one mutable, nullable list of country entries.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYPaypalResultInfo : Serializable {
    var paypalCountryList: ArrayList<THYKeyValueCountry>? = null
}
