/*
 * Holds one upcoming flight; a sentinel instance marks the case where no flight is stored.
 */
package aero.panasonic.companion.model.flight

data class UpcomingFlight(val flightNumber: String,
                          val departureIata: String,
                          val arrivalIata: String,
                          val date: Long) {
    fun isEmpty(): Boolean {
        // Data-class equality compares all four fields with the sentinel's values.
        return this == EMPTY_FLIGHT
    }

    companion object {
        val EMPTY_FLIGHT = UpcomingFlight("", "", "", -1)
    }
}
