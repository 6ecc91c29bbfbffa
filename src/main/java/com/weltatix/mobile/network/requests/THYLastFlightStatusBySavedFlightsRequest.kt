/*
 * Carries a reservation identifier, a departure date-time string and an optional list of e-ticket
 * numbers as a Serializable value object; unlike its neighbours, it does not extend BaseRequest
 * and builds no call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.requests.model.ReservationIdentifier

import java.io.Serializable

data class THYLastFlightStatusBySavedFlightsRequest(
    var reservationIdentifier: ReservationIdentifier,
    var departureDateTime: String,
    var eTicketNumberList: List<String>? = null,
) : Serializable
