/*
 * Mutable Serializable stop-over entitlement record; hasStopOver defaults to false, other fields
 * to null.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable

data class StopOverRightResponseObject(
    var hasStopOver: Boolean = false,
    var passengerClass: String? = null,
    var hotelStar: Int? = null,
    var nights: Int? = null
) : Serializable
