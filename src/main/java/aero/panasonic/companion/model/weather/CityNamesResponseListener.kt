package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import org.json.JSONArray
import java.util.Locale

/**
 * Collects the city names answered for the weather ICAOs into the shared cities list; the
 * [CityNamesCompleteListener] sorts and delivers the list once the request completes. A city is
 * named in the device language, or in English when that is missing; ICAOs the service could not
 * resolve take their name from the weather data.
 */
internal open class CityNamesResponseListener(private val provider: WeatherCitiesProvider,
                                              private val cities: ArrayList<City>,
                                              private val weatherList: MutableList<CurrentWeatherV1>,
                                              private val flightIcao: String?,
                                              private val fallbackErrorListener: () -> Unit,
                                              private val listener: (MutableList<City>) -> Unit,
                                              private val cityNames: MutableList<String>) :
    AirportInfoV1.AirportInfoResponseListener {

  override fun onAirportInfoReceived(airportAtIndexJSON: JSONArray?, failedList: MutableList<String>?) {
    if (airportAtIndexJSON == null) {
      fallbackErrorListener()
      return
    }
    provider.mapper.readTree(airportAtIndexJSON.toString()).forEach { airport ->
      val city = airport.get("city")
      val currentLocale = Locale.getDefault().language
      var name = if (city != null) NodeUtils.nodeToString(city.get(currentLocale)) else null
      if (name.isNullOrEmpty() && city != null) {
        name = NodeUtils.nodeToString(city.get("en"))
      }
      val icao = NodeUtils.nodeToString(airport.get("icao"))
      if (!name.isNullOrEmpty() && icao != null) {
        cities.add(City(name, icao))
      }
    }
    failedList?.forEach { icao ->
      val cityData = weatherList.find { it.icaoCode.equals(icao, ignoreCase = true) }
      if (cityData != null) {
        cities.add(City(cityData.name, icao))
      }
    }
  }

  override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
    WeatherCitiesProvider.LOG.error("Error requesting city names=${error?.name}")
    fallbackErrorListener()
  }
}
