/*
 * Follows the same flow as the Icaos callback: once AirportInfoV1 starts, it is stored on the
 * provider and asked for city names for icaos, and the results go into one list. Here the response
 * handler and the completion listener get this callback as their owner. They read weatherList,
 * listener, flightIcao and inlinedErrorListener from it instead of taking separate copies.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

/**
 * Callback to use when requesting data about many airportInfo.
 */
class WeatherListAirportInfoCallback
    constructor(
        internal val provider: WeatherCitiesProvider,
        private val errorListener: () -> Unit,
        internal val outerProvider: WeatherCitiesProvider,
        internal val weatherList: List<CurrentWeatherV1>,
        internal val inlinedErrorListener: () -> Unit,
        internal val flightIcao: String,
        internal val listener: (List<City>) -> Unit,
        internal val icaos: List<String>) : IInFlightCallback {
    // If the service is of any other type, it goes to errorListener, the same path as a failed
    // start.
    override fun onInitServiceComplete(service: Any?, serviceName: String?) {
        if (service is AirportInfoV1) {
            provider.airportInfoV1 = service
            with(provider.airportInfoV1) {
                if (this == null) {
                    errorListener()
                } else {
                    // Both listeners share this list: the response handler fills it, then the
                    // completion chain sorts and dedupes it.
                    val cities = ArrayList<City>()
                    setAirportInfoResponseListener(
                            WeatherListAirportInfoResponseHandler(
                                                            cities,
                                                            this@WeatherListAirportInfoCallback))
                    setAirportInfoRequestCompleteListener(
                            WeatherListRequestCompleteListener(cities,this@WeatherListAirportInfoCallback))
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
