/*
 * Starts the airport-info lookup once the service has been initialised, for the case where the
 * provider held no service yet. On success it stores the service on the provider, so later
 * RequestCitiesTask runs can reuse it. It then registers a response listener and a completion
 * listener that share one new details list, and requests city names for the given ICAO codes.
 * Every branch that does not send the request calls fallbackErrorListener instead.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal open class AirportInfoInitCallback(private val provider: WeatherCitiesProvider,
                                            private val weatherList: MutableList<CurrentWeatherV1>,
                                            private val flightIcao: String?,
                                            private val fallbackErrorListener: () -> Unit,
                                            private val listener: (MutableList<City>) -> Unit,
                                            private val cityNames: MutableList<String>) : IInFlightCallback {
  override fun onInitServiceComplete(services: Any?,
                                     version: String?) {
    if (services is AirportInfoV1) {
      provider.airportInfoV1 = services
      if (provider.airportInfoV1 != null) {
        // CityDetailsResponseListener appends to this list, and CityDetailsCompleteListener hands
        // the same instance to sorting, so both must receive it.
        val details = arrayListOf<City>()
        // Both listeners are registered before requestCityNamesByIcao is sent at the end of this
        // block.
        provider.airportInfoV1?.setAirportInfoResponseListener(CityDetailsResponseListener(provider,
                                                                                           details,
                                                                                           weatherList,
                                                                                           flightIcao,
                                                                                           fallbackErrorListener,
                                                                                           listener,
                                                                                           cityNames))
        provider.airportInfoV1?.setAirportInfoRequestCompleteListener(
            CityDetailsCompleteListener(provider,
                                        details,
                                        weatherList,
                                        flightIcao,
                                        fallbackErrorListener,
                                        listener,
                                        cityNames))
        provider.airportInfoV1?.requestCityNamesByIcao(cityNames)
      } else {
        fallbackErrorListener.invoke()
      }
    } else {
      // Reached when the initialised service is null or is not an AirportInfoV1.
      WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
      fallbackErrorListener.invoke()
    }
  }

  override fun onInitServiceFailed(version: String?,
                                   error: InFlight.Error?) {
    // When error is null, the string template logs "null" as the name.
    WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=${error?.name}")
    fallbackErrorListener.invoke()
  }
}
