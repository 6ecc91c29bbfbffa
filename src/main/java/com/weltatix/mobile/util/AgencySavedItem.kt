/*
 * Bundles a saved agency booking: its PNR, flight date, added passengers, e-ticket info and
 * origin-destination flights.
 */
package com.weltatix.mobile.util

import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYPassenger
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * With no arguments the PNR is empty, the date is the moment of construction and every list is
 * empty. Java serialization of an instance also needs every element in these lists to be
 * serializable.
 */
data class AgencySavedItem(
    var pnr: String? = "",
    var flihtDate: Date? = Calendar.getInstance().time,
    var addedPassengers: ArrayList<THYTravelerPassenger>? = ArrayList(),
    var addedPassengersForCheckin: ArrayList<THYPassenger>? = ArrayList(),
    val passengerETicketInfoList: ArrayList<AirPassengerModel>? = ArrayList(),
    val originDestinationFlightList: ArrayList<THYOriginDestinationFlight>? = ArrayList()): Serializable
