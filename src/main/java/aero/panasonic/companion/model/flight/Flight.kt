/*
 * Immutable record of one flight's number, airports, cities, departure time and distance covered.
 */
package aero.panasonic.companion.model.flight

data class Flight(
    val flightNumber: String,
    val departureIata: String,
    val arrivalIata: String,
    val departureCity: String,
    val arrivalCity: String,
    val departureDateTime: String,
    val departureIcao: String,
    val arrivalIcao: String,
    val distanceCovered: Int) {

    /**
     * Built once at construction, e.g. "Paris to Rome".
     */
    val flightDetail = "$departureCity to $arrivalCity"
}
