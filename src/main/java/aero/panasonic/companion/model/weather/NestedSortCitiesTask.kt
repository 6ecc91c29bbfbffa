/*
 * Reorders the shared details list in place on the background executor. It moves the current
 * destination to the front, sorts the rest with CityNameComparator, and then posts
 * NestedDistinctCitiesTask to the UI executor.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal open class NestedSortCitiesTask(private val provider: WeatherCitiesProvider,
                                         private val details: ArrayList<City>,
                                         private val weatherList: MutableList<CurrentWeatherV1>,
                                         private val flightIcao: String?,
                                         private val fallbackErrorListener: () -> Unit,
                                         private val listener: (MutableList<City>) -> Unit) : Runnable {
  override fun run() {
    // the current destination is kept at the top, the rest is sorted by name
    var item: City? = null
    // Every city is checked, so if several match the destination, the last one found is the one
    // moved to the top.
    details.forEach { city ->
      if (provider.isCurrentDestination(flightIcao,
                                        city.icao)) {
        item = city
      }
    }
    if (item != null) {
      details.remove(item)
    }
    // Sorting is skipped when zero or one entries remain, because the order cannot change.
    if (details.size > 1) {
      details.sortWith(CityNameComparator())
    }
    if (item != null) {
      details.add(0,
                  item!!)
    }
    provider.uiExecutor.execute(NestedDistinctCitiesTask(details,
                                                         listener))
  }
}
