/*
 * Turns an airport-info service init into a localized, sorted city list for the caller's listener.
 * When the in-flight service returns an AirportInfoV1, a response listener and a request-complete
 * listener are registered on it, and only then are the ICAOs requested. Both listeners share one
 * cities list created for each init. The response fills that list, and the completion reorders it
 * on the background executor, then passes a copy with duplicates removed to the listener on the UI
 * executor. Init failures, a null response array and service errors go to the error listener
 * instead.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import org.json.JSONArray
import java.util.Locale

internal class AirportInfoV1InitCallback(
        private val provider: WeatherCitiesProvider,
        private val errorListener: () -> Unit,
        private val weatherList: List<CurrentWeatherV1>,
        private val icaos: List<String>,
        private val flightIcao: String,
        private val listener: (List<City>) -> Unit
) : IInFlightCallback {

    override fun onInitServiceComplete(service: Any?, instanceName: String?) {
        when (service) {
            is AirportInfoV1 -> {
                provider.airportInfoV1 = service

                provider.airportInfoV1?.apply {
                    // Shared by both listeners: the response callback fills it, then the
                    // completion callback reorders it.
                    val cities = ArrayList<City>()

                    setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                        override fun onAirportInfoReceived(array: JSONArray?, airportIcaos: MutableList<String>?) {
                            if (array != null) {
                                provider.mapper
                                        .readTree(array.toString())
                                        .forEach { airportInfo ->
                                            val citiesNode = airportInfo.get("city")
                                            // Falls back to English when the default-locale entry
                                            // is missing or empty, e.g. language "de" with city
                                            // {"de": "", "en": "Munich"} picks "en".
                                            val cityKey = if (NodeUtils.nodeToString(citiesNode.get(Locale.getDefault().language))
                                                            .isNullOrEmpty()) {
                                                "en"
                                            } else {
                                                Locale.getDefault().language
                                            }

                                            // Retrieve multilingual city name
                                            val cityName = NodeUtils.nodeToString(citiesNode.get(cityKey))

                                            // Retrieve city airport's ICAO
                                            val icaoFromArray = NodeUtils.nodeToString(airportInfo.get("icao"))

                                            // Entries lacking a name or an ICAO are skipped.
                                            if (cityName != null && icaoFromArray != null) cities.add(City(cityName, icaoFromArray))
                                        }

                                // ICAOs the service reports separately take their names from the
                                // first weather entry whose lowercased code equals them; unmatched
                                // ones add nothing.
                                airportIcaos?.let { icaos ->
                                    if (icaos.isNotEmpty()) {
                                        icaos.forEach { icao ->
                                            val airport = weatherList.firstOrNull { weather ->
                                                weather.icaoCode.lowercase() == icao
                                            }

                                            airport?.let {
                                                cities.add(City(it.name, icao))
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A null array is reported as an error, not as an empty list.
                                errorListener.invoke()
                            }
                        }

                        override fun onAirportInfoError(failure: AirportInfoV1.AirportInfoError?) {
                            WeatherCitiesProvider.LOG?.error("Error requesting airport info=" + failure?.name)
                            errorListener.invoke()
                        }
                    })

                    setAirportInfoRequestCompleteListener(AirportInfoV1.AirportInfoRequestCompleteListener {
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
                                // distinctBy keeps the first City for each ICAO, so the
                                // destination inserted at the front wins over any later duplicate
                                // of its code.
                                listener(cities.distinctBy { it.icao })
                            }
                        }
                    })

                    // Issued only after both listeners are attached.
                    requestCityNamesByIcao(icaos)
                } ?: errorListener.invoke()
            }
            else -> {
                // Reached when the service is null or of another type; the caller is told through
                // the error listener.
                WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
                errorListener.invoke()
            }
        }
    }

    /**
     * Init failures only log and notify the error listener; no request is made.
     */
    override fun onInitServiceFailed(instanceName: String?, failure: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=" + failure?.name)
        errorListener.invoke()
    }
}
