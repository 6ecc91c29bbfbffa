/*
 * Serializable result pairing an option id with a map from string keys to brand miles entries.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable
import java.util.HashMap

class CalculateFlightMilesForBrandsResultInfo : Serializable {
    var optionId: Int? = null
    var brandMap: HashMap<String, CalculateFlightMilesForBrandMap>? = null
}
