/*
 * Keeps the first City in details for each ICAO code, so a destination placed at index 0 survives,
 * and hands the result to listener.
 */
package aero.panasonic.companion.model.weather

internal open class NestedDistinctCitiesTask(private val details: ArrayList<City>,
                                             private val listener: (MutableList<City>) -> Unit) : Runnable {
  override fun run() {
    val result = details.distinctBy { it.icao }
    listener.invoke((result
        as MutableList<City>))
  }
}
