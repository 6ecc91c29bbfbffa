/*
 * Pairs a required reservation identifier with an optional, replaceable traveler list in one
 * Java-serializable value.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.responses.model.THYReservationIdentifier

import java.io.Serializable
import java.util.ArrayList

data class THYDivideReservationModel(
    var reservationIdentifier: THYReservationIdentifier,
    var airTravelerList: ArrayList<THYTravelerPassenger>?): Serializable
