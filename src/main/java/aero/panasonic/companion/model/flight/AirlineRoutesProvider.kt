/*
 * Callback-based lookup of flight route data. It loads routes and answers requests for departure
 * airports, arrival airports or flight numbers, given the other two route fields, either of which
 * may be null. Every call reports through its listener or its errorListener.
 */
package aero.panasonic.companion.model.flight

interface AirlineRoutesProvider {
    fun loadRoutes(completeListener: () -> Unit, errorListener: () -> Unit)

    fun requestDepartureAirports(arrivalIata: String?,
                                 flightNumber: String?,
                                 listener: (List<Airport>) -> Unit,
                                 errorListener: () -> Unit)

    fun requestArrivalAirports(departureIata: String?,
                               flightNumber: String?,
                               listener: (List<Airport>) -> Unit,
                               errorListener: () -> Unit)

    fun requestFlightNumbers(departureIata: String?,
                             arrivalIata: String?,
                             listener: (List<String>) -> Unit,
                             errorListener: () -> Unit)
}
