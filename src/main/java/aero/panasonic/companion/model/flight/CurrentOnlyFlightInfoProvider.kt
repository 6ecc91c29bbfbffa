package aero.panasonic.companion.model.flight

import aero.panasonic.companion.model.network.NetworkDao
import io.reactivex.Observable

/**
 * Returns FlightInfo with connectivity logic applied on to
 * @see CurrentFlightInfoProvider
 *
 * The current flight provider is based off of SDK data and when the network is disonnnected, SDK data is not accessible
 * So, we need to surface that data - FlightInfo.None when the network is disconnected
 */
class CurrentOnlyFlightInfoProvider(private val currentFlightInfoProvider: CurrentFlightInfoProvider, private val networkDao: NetworkDao) : FlightInfoProvider {

    /**
     * If the network becomes unavailable, most if not all SDK data becomes unavailable. This, in essence, can put
     * CurrentFlightInfoProvider in an "unknown" state so we should let the listener know about that by always sending FlightInfo.None when the network becomes unavailable
     */
    override fun flightInfo(): Observable<FlightInfo> {
        // Each connectivity value gets its own inner stream. A disconnect yields exactly one None.
        return networkDao.connected()
                .switchMap {connected ->
                    if (connected) {
                        currentFlightInfoProvider.flightInfo()
                    } else {
                        // The cast widens the type so both branches return Observable<FlightInfo>.
                        Observable.just(FlightInfo.None() as FlightInfo)
                    }
                }
    }
}
