/*
 * Holds stop-over availability details: status, route availability map, maximum stop-over days and
 * unavailability texts.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With all parameters defaulted, Kotlin emits a no-argument constructor; the route map starts as a
 * new instance, not null.
 */
data class StopOverDetailInfo(
    @SerializedName("statusCode") var statusCode: String? = null,
    @SerializedName("stopOverRouteAvailabilityMap") var stopOverRouteAvailabilityMap: StopOverRouteAvailabilityMap? = StopOverRouteAvailabilityMap(),
    @SerializedName("maxDayNumberOfStopOver") var maxDayNumberOfStopOver: Int? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("combinedMessage") var combinedMessage: String? = null,
    @SerializedName("flightsNotAvailableForStopOverTopic") var stopOverTopic: String? = null,
    @SerializedName("flightsNotAvailableForStopOverMessage") var stopOverMessage: String? = null
) : Serializable
