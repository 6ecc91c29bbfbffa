package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

/**
 * Runs when the city-name request of [WeatherInitCallback] completes: on the background executor
 * the destination city is put first and the others are sorted by name; on the UI executor
 * duplicates (same ICAO) are dropped, keeping the first, and the list is delivered.
 */
class CityRequestCompleteListener(
    private val cities: ArrayList<City>,
    private val provider: WeatherCitiesProvider,
    private val weatherList: List<CurrentWeatherV1>,
    private val errorListener: () -> Unit,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val icaos: List<String>
) : AirportInfoV1.AirportInfoRequestCompleteListener {

    override fun onAirportInfoRequestComplete() {
        provider.backgroundExecutor.execute {
            val sorted = ArrayList(cities)
            val destinationCity = sorted.findLast { provider.isCurrentDestination(flightIcao, it.icao) }
            if (destinationCity != null) {
                sorted.remove(destinationCity)
            }
            if (sorted.size > 1) {
                sorted.sortWith(CityNameComparator())
            }
            if (destinationCity != null) {
                sorted.add(0, destinationCity)
            }
            provider.uiExecutor.execute {
                val processed = HashSet<String>()
                listener(sorted.filter { processed.add(it.icao) })
            }
        }
    }
}
