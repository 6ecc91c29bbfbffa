/*
 * Turns airport-info replies into City entries and appends them to the shared details list, which
 * CityDetailsCompleteListener later sorts. Each JSON element is parsed with the provider's mapper,
 * and an entry without a name or an ICAO code is dropped. ICAO codes reported separately are
 * matched against the weather list and added under the weather entry's name. A null reply or a
 * service error calls fallbackErrorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

import java.util.Locale

import org.json.JSONArray

internal open class CityDetailsResponseListener(private val provider: WeatherCitiesProvider,
                                                private val details: ArrayList<City>,
                                                private val weatherList: MutableList<CurrentWeatherV1>,
                                                private val flightIcao: String?,
                                                private val fallbackErrorListener: () -> Unit,
                                                private val listener: (MutableList<City>) -> Unit,
                                                private val cityNames: MutableList<String>) :
    AirportInfoV1.AirportInfoResponseListener {
  override fun onAirportInfoReceived(airportInfo: JSONArray?,
                                     icaoCodesReceived: MutableList<String>?) {
    if (airportInfo != null) {
      provider.mapper.readTree(airportInfo.toString()).forEach { node ->
        val cityNode = node.get("city")
        // get the city name based on the device's locale
        var countryName = cityNode.get(Locale.getDefault().language)
        // A null or empty value for the device language, for example "de" when only "en" is
        // present, falls back to the English name.
        val country = if (NodeUtils.nodeToString(countryName).isNullOrEmpty()) {
          // default to English, if no city name for the specified locale is returned
          NodeUtils.nodeToString(cityNode.get("en"))
        } else {
          NodeUtils.nodeToString(countryName)
        }
        val icaoCode = NodeUtils.nodeToString(node.get("icao"))
        if (country != null && icaoCode != null) {
          details.add(City(country,
                           icaoCode))
        }
      }
      // A weather entry matches only when its lowercased code equals the received string exactly.
      // So "egll" matches an entry coded "EGLL", but "EGLL" matches nothing. The City is built
      // with the received code.
      icaoCodesReceived?.takeIf { it.isNotEmpty() }
      ?.forEach { icao ->
        var currentWeatherV1 = weatherList.firstOrNull { it.icaoCode.lowercase() == icao }
        currentWeatherV1?.let {
          details.add(City(it.name,
                           icao))
        }
      }
    } else {
      fallbackErrorListener.invoke()
    }
  }

  override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
    WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
    fallbackErrorListener.invoke()
  }
}
