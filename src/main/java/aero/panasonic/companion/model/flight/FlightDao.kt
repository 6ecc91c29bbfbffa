package aero.panasonic.companion.model.flight

/**
 * The passenger's saved flights.
 */
interface FlightDao {
    val flights: List<Flight>?
}
