/*
 * Adds a fixed-format travel date setter for flight identifiers and an identity property for
 * forcing exhaustive when expressions.
 */
package aero.panasonic.companion.util

import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun FlightIdentifierAttrs.disableDateLocalization(date: Date = Date()): FlightIdentifierAttrs {
    // The yyyyMMdd pattern with Locale.US always gives eight ASCII digits, whatever the device
    // locale.
    travelDate = SimpleDateFormat("yyyyMMdd", Locale.US).format(date).toString()
    return this
}

val <T> T.exhaustive: T get() = this
