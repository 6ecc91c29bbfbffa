/*
 * Serializable holder for a reservation identifier list; it defines no service method or call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.requests.model.ReservationIdentifier

import java.io.Serializable
import java.util.ArrayList

data class GetSavedFlightListRequest(var savedFlightList: ArrayList<ReservationIdentifier>) : Serializable
