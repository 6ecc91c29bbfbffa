/*
 * Builds a City from the first entry of a current-weather response, using its name and ICAO code.
 * A null list, an empty list or a weather error goes to the error callback.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

class CityWeatherListener (val icao: String,
                           val listener: (City) -> Unit,
                           val errorListener: () -> Unit): WeatherV1.CurrentWeatherRequestListener
{
    override fun onCurrentWeatherReceived(weatherList: MutableList<CurrentWeatherV1>?) {

        weatherList?.apply {
            // Only the first entry is used, and any extra entries are ignored.
            if (size > 0) {
                listener.invoke(City(get(0).name, get(0).icaoCode))
            } else {
                errorListener.invoke()
            }
        } ?: errorListener.invoke()
    }

    override fun onWeatherError(error: WeatherV1.Error?) {
        WeatherCitiesProvider.LOG.error("Error requesting city data=${error?.name}")

        errorListener.invoke()
    }
}
