/*
 * Gson fills these two optional flags from the JSON keys "0" and "1"; a flag stays null when its
 * key is absent.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StopOverRouteAvailabilityMap(
        @SerializedName("0") var first : Boolean? = null,
        @SerializedName("1") var second : Boolean? = null
) : Serializable
