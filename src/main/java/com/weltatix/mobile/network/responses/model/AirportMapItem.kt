/*
 * Serializable, mutable airport record whose code, name and city are all nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class AirportMapItem(
    var airportCode: String? = "",
    var airportName: String? = "",
    var cityName: String? = ""
) : Serializable {

}
