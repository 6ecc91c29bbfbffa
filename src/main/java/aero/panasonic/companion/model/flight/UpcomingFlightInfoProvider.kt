package aero.panasonic.companion.model.flight

import io.reactivex.Observable

class UpcomingFlightInfoProvider(private val upcomingFlightManager: UpcomingFlightManager) : FlightInfoProvider {
    override fun flightInfo(): Observable<FlightInfo> {
        return upcomingFlightManager.upcomingFlight()
                .flatMap { flight ->
                    if (flight.isEmpty()) {
                        // An empty flight becomes None. Otherwise a new upcomingFlight() stream is
                        // subscribed and each value is wrapped as Upcoming.
                        Observable.just(FlightInfo.None())
                    } else {
                        upcomingFlightManager.upcomingFlight()
                                .map { FlightInfo.Upcoming(it) }
                    }
                }
    }
}
