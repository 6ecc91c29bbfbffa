/*
 * Holds a surname check result: a status code, two flags, a message and two passenger lists.
 */
package com.weltatix.mobile.network

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import java.util.ArrayList

/**
 * The flags and both lists have no defaults, so every caller must pass them.
 */
data class CheckSurnameModel(
    var statusCode: String? = "",
    var surnameExist: Boolean?,
    var success: Boolean?,
    var combinedMessage: String? = "",
    var checkinPassengerListFromCache: ArrayList<THYTravelerPassenger>?,
    var bookingAirTravelerListFromCache: ArrayList<THYTravelerPassenger>?
)
