/*
 * Waits for the AirportInfoV1 service to finish starting, stores it on the provider, and asks it
 * for city names for every ICAO code in icaos. One new city list is shared by an
 * IcaosAirportInfoResponseHandler and an IcaosRequestCompleteListener. The handler fills that
 * list. The completion listener starts the sort-and-dedupe chain that ends in listener. Startup
 * failures go to errorListener, and failures of the lookup itself go to inlinedErrorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

/**
 * Callback to use when requesting data about many airportInfo.
 */
class IcaosAirportInfoCallback
    constructor(
        internal val provider: WeatherCitiesProvider,
        private val errorListener: () -> Unit,
        internal val outerProvider: WeatherCitiesProvider,
        internal val weatherList: List<CurrentWeatherV1>,
        internal val inlinedErrorListener: () -> Unit,
        internal val flightIcao: String,
        internal val listener: (List<City>) -> Unit,
        internal val icaos: List<String>) : IInFlightCallback {
    // If the service object is not an AirportInfoV1, it takes the same error path as
    // onInitServiceFailed.
    override fun onInitServiceComplete(service: Any?, serviceName: String?) {
        if (service is AirportInfoV1) {
            provider.airportInfoV1 = service
            with(provider.airportInfoV1) {
                if (this == null) {
                    errorListener()
                } else {
                    // Both listeners get this one list instance. The response handler appends to
                    // it, and the completion chain later sorts that same object in place, so they
                    // must not get separate lists.
                    val cities = ArrayList<City>()
                    setAirportInfoResponseListener(
                            IcaosAirportInfoResponseHandler(cities,
                                                            outerProvider,
                                                            weatherList,
                                                            inlinedErrorListener,
                                                            flightIcao,
                                                            listener,
                                                            icaos))
                    setAirportInfoRequestCompleteListener(
                            IcaosRequestCompleteListener(cities,
                                                         outerProvider,
                                                         weatherList,
                                                         inlinedErrorListener,
                                                         flightIcao,
                                                         listener,
                                                         icaos))
                    // This request is sent only after both listeners are registered, so they are
                    // in place for its results.
                    requestCityNamesByIcao(icaos)
                }
            }
        } else {
            WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
            errorListener()
        }
    }

    override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=${error?.name}")
        errorListener()
    }
}
