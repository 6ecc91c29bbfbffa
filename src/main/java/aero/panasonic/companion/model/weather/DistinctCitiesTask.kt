/*
 * Keeps only the first City for each ICAO code, so a destination placed at index 0 survives, and
 * passes the result to listener.
 */
package aero.panasonic.companion.model.weather

internal open class DistinctCitiesTask(private val cities: ArrayList<City>,
                                       private val listener: (MutableList<City>) -> Unit) : Runnable {
  override fun run() {
    val result = cities.distinctBy { it.icao }
    listener.invoke((result
        as MutableList<City>))
  }
}
