/*
 * Result item pairing the filtered checkin passenger list with a match flag that defaults to
 * false.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYPassenger
import java.io.Serializable

data class GetFilteredCheckinPassengersItem(
    var checkinPassengerList: List<THYPassenger>? = null,
    var allCheckinPassengerMatch: Boolean = false
) : Serializable
