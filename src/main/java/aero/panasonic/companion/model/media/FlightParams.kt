package aero.panasonic.companion.model.media

/**
 * The flight the ground metadata is asked for when no flight is known: origin and destination
 * airport codes and the flight number.
 */
data class FlightParams(val origin: String, val destination: String, val flightNumber: String)
