package com.weltatix.mobile.network.responses

import java.io.Serializable

/**
 * The miles a brand earns on a flight: the amount (value) and the text shown for it.
 */
class CalculateFlightMilesForBrandMap : Serializable {
    var value: String? = null
    var text: String? = null
}
