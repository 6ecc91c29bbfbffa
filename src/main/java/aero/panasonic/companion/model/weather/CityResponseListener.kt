/*
 * Parses an airport-info response into City entries and appends them to a list the caller hands
 * in, so anyone holding the same list sees the additions. A null response or a service error goes
 * to errorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

import org.json.JSONArray

import java.util.Locale

class CityResponseListener(
    private val cities: ArrayList<City>,
    private val provider: WeatherCitiesProvider,
    private val weatherList: List<CurrentWeatherV1>,
    private val errorListener: () -> Unit,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val icaos: List<String>
) : AirportInfoV1.AirportInfoResponseListener {

    /**
     * Each airport node supplies a city name and an ICAO code. Codes the service reports as failed
     * are then filled from the weather records.
     */
    override fun onAirportInfoReceived(airportAtIndexJSON: JSONArray?, failedList: MutableList<String>?) {
        if (airportAtIndexJSON != null) {
            provider.mapper.readTree(airportAtIndexJSON.toString()).forEach { airport ->
                val city = airport.get("city")
                // if exists for locale use that
                val currentLocale = Locale.getDefault().language
                // The name for the device language is tried first; if it is null or empty, the
                // "en" name is used instead, so with French set, city.fr wins unless it is
                // missing.
                var name = NodeUtils.nodeToString(city.get(currentLocale))
                if (name == null || name.isEmpty()) {
                    name = NodeUtils.nodeToString(city.get("en"))
                }
                val icao = NodeUtils.nodeToString(airport.get("icao"))
                // An entry that lacks either a name or an ICAO is dropped without any error.
                if (name != null && icao != null) {
                    cities.add(City(name, icao))
                }
            }

            if (failedList != null) {
                // For unavailable cities, append the city name from the weather data
                if (failedList.isNotEmpty()) {
                    // A weather record matches when its ICAO, lowercased with the default locale,
                    // equals the failed code exactly. Codes with no match add nothing.
                    failedList.forEach { icao ->
                        val cityData = weatherList.find {
                            it.icaoCode.lowercase(Locale.getDefault()) == icao
                        }
                        if (cityData != null)
                            cities.add(City(cityData.name, icao))
                    }
                }
            }
        } else {
            errorListener()
        }
    }

    /**
     * The error is logged and reported through the same callback as a null response.
     */
    override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
        errorListener()
    }
}
