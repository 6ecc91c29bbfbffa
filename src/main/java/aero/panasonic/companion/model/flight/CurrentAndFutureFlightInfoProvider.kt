package aero.panasonic.companion.model.flight

import aero.panasonic.companion.model.network.NetworkDao
import io.reactivex.Observable

class CurrentAndFutureFlightInfoProvider (private val upcomingFlightInfoProvider: UpcomingFlightInfoProvider,
                                          private val currentFlightInfoProvider: CurrentFlightInfoProvider,
                                          private val networkDao: NetworkDao) : FlightInfoProvider {
    override fun flightInfo(): Observable<FlightInfo> {
        // Picks the flight info source from the connection state. Each connectivity emission
        // switches to the current-flight stream when true and to the upcoming-flight stream when
        // false. switchMap drops the earlier source, so only the latest source emits.
        return networkDao.connected().switchMap {
            when {
                it -> currentFlightInfoProvider.flightInfo()
                else -> upcomingFlightInfoProvider.flightInfo()
            }
        }
    }
}
