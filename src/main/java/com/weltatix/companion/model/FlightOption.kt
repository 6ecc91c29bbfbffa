/*
 * Models a flight as a search option and maps it to and from the in-flight services types.
 * toFlightOption converts FlightData, isFlightOptionValid checks required fields and
 * toFlightAttributes builds a FlightIdentifierAttrs.
 */
package com.weltatix.companion.model

import aero.panasonic.inflight.services.flightdata.v2.FlightData
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import java.util.Date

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

/**
 * city is a non-null String, so these checks in effect require both options to exist, letting the
 * next lines read iataCode without a safe call; an empty city still passes.
 */
fun isFlightOptionValid(flightOption: FlightOption): Boolean {
    return flightOption.departureDate != null
            && flightOption.arrivalOption?.city != null
            && flightOption.departureOption?.city != null
            && flightOption.arrivalOption.iataCode.isNotBlank()
            && flightOption.departureOption.iataCode.isNotBlank()
            && !flightOption.flightNumber.isNullOrBlank()
}

fun FlightOption.toFlightAttributes(): FlightIdentifierAttrs {
    // Uses the current time, not departureDate; missing codes or flight number become empty
    // strings.
    return FlightIdentifierAttrs(
        Date(),
        departureOption?.iataCode ?: "",
        arrivalOption?.iataCode ?: "",
        "",
        flightNumber ?: "",
        "",
    )
}

fun FlightData?.toFlightOption(): FlightOption? {
    // Any exception yields null, while a null receiver yields a FlightOption whose fields are all
    // null.
    return runCatching {
        val op0 =
            if (this?.getDestinationIata() != null) {
                // Only codes are copied, so city stays empty.
                CityCode(
                    iataCode = this.getDestinationIata(),
                    icaoCode = this.getDestinationIcao()
                )
            } else {
                null
            }

        val op1 =
            if (this?.getDepartureIata() != null) {
                CityCode(iataCode = this.getDepartureIata())
            } else {
                null
            }
        // Arguments are positional: op0 (destination) fills arrivalOption and op1 fills
        // departureOption.
        FlightOption(
            this?.timeAtTakeoff?.time, op0, op1,
            this?.flightNumber, this?.timeAtDestination, this?.timeToDestination,
            this?.distanceCoveredPercentage, this?.distanceFromDeparture, this?.distanceToDestination,
        )
    }.getOrNull()
}
