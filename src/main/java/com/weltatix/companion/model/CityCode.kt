/*
 * A city with its IATA and ICAO codes, each defaulting to empty.
 */
package com.weltatix.companion.model

data class CityCode(
    val city: String = "",
    val iataCode: String = "",
    val icaoCode: String = ""
) : SearchOption()
