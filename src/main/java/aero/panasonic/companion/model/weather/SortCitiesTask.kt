/*
 * Reorders the cities collected through CityNamesResponseListener in place on the background
 * executor. It moves the current destination to the front, sorts the remaining entries with
 * CityNameComparator, and posts DistinctCitiesTask to the UI executor for deduplication and
 * delivery.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal open class SortCitiesTask(private val provider: WeatherCitiesProvider,
                                   private val cities: ArrayList<City>,
                                   private val weatherList: MutableList<CurrentWeatherV1>,
                                   private val flightIcao: String?,
                                   private val fallbackErrorListener: () -> Unit,
                                   private val listener: (MutableList<City>) -> Unit,
                                   private val cityNames: MutableList<String>) : Runnable {
  override fun run() {
    // the current destination is kept at the top, the rest is sorted by name
    var item: City? = null
    // All cities are scanned, so when several match the destination, the last match is the one
    // moved to the top.
    cities.forEach { city ->
      if (provider.isCurrentDestination(flightIcao,
                                        city.icao)) {
        item = city
      }
    }
    if (item != null) {
      cities.remove(item)
    }
    // Zero or one remaining entries are left unsorted, because their order cannot change.
    if (cities.size > 1) {
      cities.sortWith(CityNameComparator())
    }
    if (item != null) {
      cities.add(0,
                 item!!)
    }
    provider.uiExecutor.execute(DistinctCitiesTask(cities,
                                                   listener))
  }
}
