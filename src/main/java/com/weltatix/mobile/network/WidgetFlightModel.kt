/*
 * Carries one flight's data for a widget as mutable fields, with the date held both as separate
 * day, month and year strings and as Date values.
 */
package com.weltatix.mobile.network

import java.io.Serializable
import java.util.Date

/**
 * With no arguments, every string field starts as an empty string, both dates start as null and
 * both flags start as false. Serializable lets an instance go through Java serialization.
 */
data class WidgetFlightModel(
    var departurePortCode: String? = "",
    var arrivalPortCode: String? = "",
    var flightDateDay: String? = "",
    var flightDateMonth: String? = "",
    var flightDateYear: String? = "",
    var flightDepTime: String? = "",
    var flightArrTime: String? = "",
    var flightNumber: String? = "",
    var flightType: String? = "",
    var pnr: String? = "",
    var surname: String? = "",
    var status: String? = "",
    var departureDate: Date? = null,
    var daysLeft: String? = "",
    var hoursLeft: String? = "",

    var checkinAvailable: Boolean = false,

    var arrivalDateTime: Date? = null,

    var removedFromFlightStatus: Boolean = false,

    ) : Serializable
