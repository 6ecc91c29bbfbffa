/*
 * Exposes the manager's stream of stored flights as a FlightInfoProvider, emitting one FlightInfo
 * for each flight the manager emits.
 */
package aero.panasonic.companion.model.flight

import io.reactivex.Observable

class UpcomingFlightInfoProvider(private val upcomingFlightManager: UpcomingFlightManager) : FlightInfoProvider {
    override fun flightInfo(): Observable<FlightInfo> {
        return upcomingFlightManager.upcomingFlight()
                .map<FlightInfo> { flight ->
                    if (flight.isEmpty()) {
                        // An empty flight becomes None. Otherwise the flight is
                        // wrapped as Upcoming.
                        FlightInfo.None()
                    } else {
                        FlightInfo.Upcoming(flight)
                    }
                }
    }
}
