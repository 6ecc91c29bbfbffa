/*
 * Fills a caller-owned cities list from an airport-info response, adding one City for each entry
 * that has both a localized name and an ICAO. Names use the default locale's language when
 * present, and English otherwise. ICAOs the service reports separately are named from the weather
 * list. A null array or a service error goes to the error listener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import org.json.JSONArray
import java.util.Locale

internal class CitiesResponseListener(
        private val cities: ArrayList<City>,
        private val provider: WeatherCitiesProvider,
        private val weatherList: List<CurrentWeatherV1>,
        private val errorListener: () -> Unit
) : AirportInfoV1.AirportInfoResponseListener {

    override fun onAirportInfoReceived(array: JSONArray?, airportIcaos: MutableList<String>?) {
        if (array != null) {
            provider.mapper
                    .readTree(array.toString())
                    .forEach { airportInfo ->
                        val citiesNode = airportInfo.get("city")
                        // E.g. language "fr" with a city node lacking "fr" picks "en"; if the
                        // English name is also absent, the entry is skipped.
                        val cityKey = if (NodeUtils.nodeToString(citiesNode.get(Locale.getDefault().language))
                                        .isNullOrEmpty()) {
                            "en"
                        } else {
                            Locale.getDefault().language
                        }

                        // Retrieve multilingual city name
                        val cityName = NodeUtils.nodeToString(citiesNode.get(cityKey))

                        // Retrieve city airport's ICAO
                        val icao = NodeUtils.nodeToString(airportInfo.get("icao"))

                        if (cityName != null && icao != null) {
                            cities.add(City(cityName, icao))
                        }
                    }

            airportIcaos?.let { icaos ->
                if (icaos.isNotEmpty()) {
                    // Only the first weather entry whose lowercased code equals the reported ICAO
                    // is used; ICAOs with no match add nothing.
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
            // The list is left untouched on a null array.
            errorListener.invoke()
        }
    }

    override fun onAirportInfoError(failure: AirportInfoV1.AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=" + failure?.name)
        errorListener.invoke()
    }
}
