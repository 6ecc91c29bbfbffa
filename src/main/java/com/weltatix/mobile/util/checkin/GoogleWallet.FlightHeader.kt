/*
 * Combines a Carrier with a flight number string; data-class equality compares both.
 */
package com.weltatix.mobile.util.checkin

data class FlightHeader(
    val carrier: Carrier,
    val flightNumber: String
)
