/*
 * Serializable result holding a status code, a success flag, an optional combined message and a
 * non-null list of THYOriginDestinationOption entries for saved flights.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import java.io.Serializable

data class LastFlightStatusBySavedFlightsResultInfo(
    var statusCode: String,
    var savedFlightOriginDestinationOptionList: ArrayList<THYOriginDestinationOption>,
    var combinedMessage: String?,
    var success: Boolean
): Serializable
