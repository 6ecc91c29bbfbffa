/*
 * Per-flight check-in entry with route codes and cities defaulting to empty strings, plus three
 * mutable boarding-pass flags defaulting to false.
 */
package com.weltatix.mobile.network.responses.model

data class FlightCheckinReferenceList(
    val departureAirportCode: String = "",
    val arrivalAirportCode: String = "",
    var createBoardingPass: Boolean = false,
    var showBoardingPass: Boolean = false,
    var showBoardingPassFromCache: Boolean = false,
    val departureCity: String = "",
    val arrivalCity: String = ""
)
