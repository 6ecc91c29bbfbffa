/*
 * Links a carrier IATA code string to its AirlineLogo, which holds the image source and
 * description.
 */
package com.weltatix.mobile.util.checkin

data class Carrier(
    val carrierIataCode: String,
    val airlineLogo: AirlineLogo
)
