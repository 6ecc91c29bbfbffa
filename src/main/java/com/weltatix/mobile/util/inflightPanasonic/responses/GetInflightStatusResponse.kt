/*
 * Holds a status reply read by Gson, where each SerializedName ties a snake_case JSON key to a
 * property, so properties can be renamed without changing the expected keys.
 */
package com.weltatix.mobile.util.inflightPanasonic.responses

import com.google.gson.annotations.SerializedName

data class GetInflightStatusResponse(
    @SerializedName("global_conn_enabled")
    val globalConnStatus: Boolean,
    @SerializedName("internet_connectivity_status")
    val internetConnectivityStatus: Boolean,
    @SerializedName("time_until_coverage_change")
    val timeUntilCoverageChange: Int,
    @SerializedName("total_coverage_remaining")
    val totalCoverageRemaining: Int
)
