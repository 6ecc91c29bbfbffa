package aero.panasonic.companion.model.flight

/**
 * A flight store with no saved flights, for configurations without a flight source.
 */
class FakeFlightDao : FlightDao {
    override val flights: List<Flight> = emptyList()
}
