/*
 * Turns a current-weather reply into a single City, built from the first entry's name and ICAO
 * code, and hands it to listener. A null or empty list, or a weather error, calls
 * fallbackErrorListener instead. So each reply runs exactly one of the two callbacks.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

internal open class CurrentWeatherListener(private val icao: String,
                                           private val listener: (City) -> Unit,
                                           private val fallbackErrorListener: () -> Unit) :
    WeatherV1.CurrentWeatherRequestListener {
  override fun onCurrentWeatherReceived(weatherList: MutableList<CurrentWeatherV1>?) {
    if (weatherList != null) {
      if (weatherList.size > 0) {
        val weather = weatherList[0]
        listener.invoke(City(weather.name,
                             weather.icaoCode))
      } else {
        fallbackErrorListener.invoke()
      }

    } else {
      fallbackErrorListener.invoke()
    }
  }

  override fun onWeatherError(error: WeatherV1.Error?) {
    WeatherCitiesProvider.LOG.error("Error requesting city data=${error?.name}")
    fallbackErrorListener.invoke()
  }
}
