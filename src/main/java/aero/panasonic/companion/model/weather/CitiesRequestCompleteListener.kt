/*
 * Reorders the city list collected by the response listener once the airport-info request
 * completes, putting the current destination first and the rest in name order. It works on the
 * background executor and mutates the shared cities list, then delivers a copy with one City for
 * each ICAO on the UI executor.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

internal class CitiesRequestCompleteListener(
        private val cities: ArrayList<City>,
        private val provider: WeatherCitiesProvider,
        private val flightIcao: String,
        private val listener: (List<City>) -> Unit
) : AirportInfoV1.AirportInfoRequestCompleteListener {

    override fun onAirportInfoRequestComplete() {
        provider.backgroundExecutor.execute {
            // The last matching city is treated as the current destination
            val currentCity = cities.lastOrNull {
                provider.isCurrentDestination(flightIcao, it.icao)
            }

            currentCity?.let {
                cities.remove(it)
            }

            if (cities.size > 1) {
                cities.sortBy { city ->
                    city.name
                }
            }

            currentCity?.let {
                cities.add(0, it)
            }

            provider.uiExecutor.execute {
                listener(cities.distinctBy { it.icao })
            }
        }
    }
}
