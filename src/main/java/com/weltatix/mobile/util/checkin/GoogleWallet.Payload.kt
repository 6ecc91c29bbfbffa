package com.weltatix.mobile.util.checkin

/**
 * The passes to save: the flights and the passengers' boarding passes.
 */
data class Payload(
    val flightClasses: List<FlightClass>,
    val flightObjects: List<FlightObject>
)
