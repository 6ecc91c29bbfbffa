/*
 * Runs when the city-name request sent directly by RequestCitiesTask finishes. The cities list is
 * the same instance that RequestCitiesTask gave to CityNamesResponseListener, so it holds whatever
 * that listener collected. SortCitiesTask orders the list on the background executor and posts it
 * on to the UI executor for deduplication. The remaining constructor values are only forwarded.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal open class CityNamesCompleteListener(private val provider: WeatherCitiesProvider,
                                              private val cities: ArrayList<City>,
                                              private val weatherList: MutableList<CurrentWeatherV1>,
                                              private val flightIcao: String?,
                                              private val fallbackErrorListener: () -> Unit,
                                              private val listener: (MutableList<City>) -> Unit,
                                              private val cityNames: MutableList<String>) :
    AirportInfoV1.AirportInfoRequestCompleteListener {
  override fun onAirportInfoRequestComplete() {
    provider.backgroundExecutor.execute(SortCitiesTask(provider,
                                                       cities,
                                                       weatherList,
                                                       flightIcao,
                                                       fallbackErrorListener,
                                                       listener,
                                                       cityNames))
  }
}
