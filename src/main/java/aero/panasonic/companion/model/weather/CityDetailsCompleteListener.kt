/*
 * Runs when an airport-info request issued from AirportInfoInitCallback finishes. The details list
 * is the same instance that CityDetailsResponseListener filled during the request, so it holds
 * every city collected by then. NestedSortCitiesTask then orders that list, and the result goes on
 * toward the UI executor.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal open class CityDetailsCompleteListener(private val provider: WeatherCitiesProvider,
                                                private val details: ArrayList<City>,
                                                private val weatherList: MutableList<CurrentWeatherV1>,
                                                private val flightIcao: String?,
                                                private val fallbackErrorListener: () -> Unit,
                                                private val listener: (MutableList<City>) -> Unit,
                                                private val cityNames: MutableList<String>) :
    AirportInfoV1.AirportInfoRequestCompleteListener {
  override fun onAirportInfoRequestComplete() {
    // Sorting runs on the provider's background executor, not on the thread that delivered the
    // completion.
    provider.backgroundExecutor.execute(NestedSortCitiesTask(provider,
                                                             details,
                                                             weatherList,
                                                             flightIcao,
                                                             fallbackErrorListener,
                                                             listener))
  }
}
