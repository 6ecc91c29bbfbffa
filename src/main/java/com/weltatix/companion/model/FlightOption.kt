package com.weltatix.companion.model

import aero.panasonic.inflight.services.flightdata.v2.FlightData

/**
 * All fields default to null, so a no-argument instance is allowed; the percentage and remaining
 * time have no enforced range.
 */
data class FlightOption(
    val departureDate: Long? = null,
    val arrivalOption: CityCode? = null,
    val departureOption: CityCode? = null,
    val flightNumber: String? = null,
    val estimatedArrivalTime: String? = null,
    val estimatedArrivalRemainingTime: Int? = null,
    val distanceCoveredPercentage: Int? = null,
    val distanceFromDeparture: FlightData.Distance? = null,
    val distanceToDestination: FlightData.Distance? = null
) : SearchOption()
