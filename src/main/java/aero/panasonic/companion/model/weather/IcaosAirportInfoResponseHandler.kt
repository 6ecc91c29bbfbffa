/*
 * Turns the airport-info JSON reply into City entries and appends them to the shared cities list.
 * Each name is taken in the device language, with English as the fallback. ICAO codes the service
 * could not resolve are filled in from weatherList, using the matching weather entry's name. A
 * null reply or a service error calls inlinedErrorListener instead.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1.AirportInfoError
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1.AirportInfoResponseListener
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import java.util.Locale
import org.json.JSONArray

/**
 * Response handler for requests about many cities.
 */
class IcaosAirportInfoResponseHandler
constructor(private val cities: java.util.ArrayList<City>,
                     private val outerProvider: WeatherCitiesProvider,
                     private val weatherList: List<CurrentWeatherV1>,
                     private val inlinedErrorListener: () -> Unit,
                     private val flightIcao: String,
                     private val listener: (List<City>) -> Unit,
                     private val icaos: List<String>) : AirportInfoResponseListener {

    override fun onAirportInfoReceived(jsonArray: JSONArray?, icaosNotFound: List<String>?) {
        if (jsonArray != null) {
            val cityNodes = outerProvider.mapper.readTree(jsonArray.toString())
            for (cityNode in cityNodes) {
                val cityNameNode = cityNode.get("city")
                val language = Locale.getDefault().language
                // Example: the device language is "de" and the node is
                // {"city":{"en":"Paris"},"icao":"LFPG"}. The "de" lookup is empty, so the city
                // becomes City("Paris", "LFPG").
                val name = if (nodeToString(cityNameNode.get(language)).isNullOrEmpty()) {
                    nodeToString(cityNameNode.get("en"))
                } else {
                    nodeToString(cityNameNode.get(language))
                }

                val icao = nodeToString(cityNode.get("icao"))
                // Nodes that lack either a name or an icao are skipped instead of being added with
                // a null.
                if (name != null && icao != null) {
                    cities.add(City(name, icao))
                }
            }
            if (icaosNotFound != null && icaosNotFound.isNotEmpty()) {
                (icaosNotFound).forEach { icaoNotFound ->
                    val cityWeather = weatherList.find { it.icaoCode.lowercase() == icaoNotFound }
                    if (cityWeather != null) {
                        cities.add(City(cityWeather.name, icaoNotFound))
                    }
                }
            }
        } else {
            inlinedErrorListener()
        }
    }

    override fun onAirportInfoError(error: AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
        inlinedErrorListener()
    }
}
