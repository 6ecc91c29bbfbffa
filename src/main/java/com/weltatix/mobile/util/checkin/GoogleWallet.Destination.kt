/*
 * Holds an airport IATA code, terminal and gate, all non-null strings.
 */
package com.weltatix.mobile.util.checkin

data class Destination(
    val airportIataCode: String,
    val terminal: String,
    val gate: String
)
