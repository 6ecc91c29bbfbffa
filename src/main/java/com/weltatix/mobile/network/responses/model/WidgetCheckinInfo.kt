/*
 * Holds one flight's check-in summary for a widget; its text fields default to empty strings,
 * while checkinAvailable and flightCode default to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class WidgetCheckinInfo(
    var departureAirportCode: String? = "",
    var arrivalAirportCode: String? = "",
    var departureDateTime: String? = "",
    var arrivalDateTime: String? = "",
    var daysLeft: String? = "",
    var hoursLeft: String? = "",
    var checkinAvailable: Boolean? = null,
    var flightCode: THYFlightCode? = null
) : Serializable
