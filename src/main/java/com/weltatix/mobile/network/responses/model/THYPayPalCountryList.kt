/*
 * Serializable pair of an optional country code and name, both null unless given.
 */
package com.weltatix.mobile.network.responses.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class THYPayPalCountryList(
    var countryCode: String? = null,
    var countryName: String? = null
) : Serializable {
}
