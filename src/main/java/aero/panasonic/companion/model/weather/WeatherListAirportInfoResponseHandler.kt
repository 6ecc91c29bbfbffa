/*
 * Parses the airport-info reply into City entries on the shared list, reading the provider,
 * weatherList and error callback through owner. Names come from the device language, with English
 * as the fallback. Codes the service could not find are named from the matching weather entry. A
 * null reply or a service error calls owner.inlinedErrorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1.AirportInfoError
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1.AirportInfoResponseListener
import java.util.Locale
import org.json.JSONArray

/**
 * Response handler for requests about many cities.
 */
class WeatherListAirportInfoResponseHandler
constructor(private val cities: java.util.ArrayList<City>,
                     private val owner: WeatherListAirportInfoCallback) : AirportInfoResponseListener {

    override fun onAirportInfoReceived(jsonArray: JSONArray?, icaosNotFound: List<String>?) {
        if (jsonArray != null) {
            val cityNodes = owner.outerProvider.mapper.readTree(jsonArray.toString())
            for (cityNode in cityNodes) {
                val cityNameNode = cityNode.get("city")
                val language = Locale.getDefault().language
                // An empty string counts as missing, so a local name that is present but empty
                // still falls back to "en".
                val name = if (nodeToString(cityNameNode.get(language)).isNullOrEmpty()) {
                    nodeToString(cityNameNode.get("en"))
                } else {
                    nodeToString(cityNameNode.get(language))
                }
                val icao = nodeToString(cityNode.get("icao"))
                if (name != null && icao != null) {
                    cities.add(City(name, icao))
                }
            }

            if (icaosNotFound != null && icaosNotFound.isNotEmpty()) {
                (icaosNotFound).forEach { icaoNotFound ->
                    val cityWeather = owner.weatherList!!.find { it.icaoCode.lowercase() == icaoNotFound }
                    if (cityWeather != null) {
                        cities.add(City(cityWeather.name, icaoNotFound))
                    }
                }
            }
        } else {
            owner.inlinedErrorListener()
        }
    }

    override fun onAirportInfoError(error: AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
        owner.inlinedErrorListener()
    }
}
