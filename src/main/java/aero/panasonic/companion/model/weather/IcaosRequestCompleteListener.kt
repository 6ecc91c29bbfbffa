/*
 * Reacts to the end of the city-name request by queueing IcaosSortCitiesTask on the provider's
 * background executor. It holds the request's fields so the later tasks can reach cities,
 * flightIcao, outerProvider and listener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1.AirportInfoRequestCompleteListener
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

class IcaosRequestCompleteListener
constructor(internal val cities: java.util.ArrayList<City>,
                     internal val outerProvider: WeatherCitiesProvider,
                     internal val weatherList: List<CurrentWeatherV1>,
                     internal val inlinedErrorListener: () -> Unit,
                     internal val flightIcao: String,
                     internal val listener: (List<City>) -> Unit,
                     internal val icaos: List<String>) : AirportInfoRequestCompleteListener {
    override fun onAirportInfoRequestComplete() {
        outerProvider.backgroundExecutor.execute(IcaosSortCitiesTask(this))
    }

}
