/*
 * Serializable flight summary holding airports, city names, date, code and ticket numbers. Most
 * properties are nullable and start as null, while both baggage flags default to false and type
 * defaults to 0.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.Date

class THYHomeInfo : Serializable {
    val agency: Boolean? = null

    val arrivalAirport: String? = null

    val arrivalCityName: String? = null

    val baggageTrackingApplicable: Boolean = false

    val checkinCompletedWithNoBaggage: Boolean = false

    val departureAirport: String? = null

    val departureCityName: String? = null

    val description: String? = null

    val ETicketNumbers: Array<String>? = null

    val flightCode: THYFlightCode? = null

    val flightDate: Date? = null

    val pnr: String? = null

    val reservationDay: String? = null

    val surname: String? = null

    val totalFlight: String? = null

    val type: Int = 0
}
