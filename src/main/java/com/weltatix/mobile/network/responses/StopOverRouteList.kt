/*
 * Holds one stop-over leg: nullable departure and arrival airport codes plus an index, each filled
 * by Gson from the JSON key of the same name.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

data class StopOverRouteList(
        @SerializedName("departureAirportCode")  var departureAirportCode : String? = null,
        @SerializedName("arrivalAirportCode")    var arrivalAirportCode : String? = null,
        @SerializedName("index")                 var index : Int? = null
)
