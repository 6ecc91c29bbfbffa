/*
 * Builds the list of ICAO codes from every weather entry, with the current destination's code
 * first, and asks the airport-info service for their city names. If the provider already holds the
 * service, the task registers city-name listeners that share one cities list and sends the request
 * directly. Otherwise it initialises the service with an AirportInfoInitCallback, which stores the
 * service and sends the same request through the details listeners.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal open class RequestCitiesTask(private val provider: WeatherCitiesProvider,
                                      private val weatherList: MutableList<CurrentWeatherV1>,
                                      private val flightIcao: String?,
                                      private val fallbackErrorListener: () -> Unit,
                                      private val listener: (MutableList<City>) -> Unit) : Runnable {
  override fun run() {
    var cityNames = arrayListOf<String>()
    // the current destination is requested first
    weatherList.forEach { currentWeatherV1 ->
      if (provider.isCurrentDestination(flightIcao,
                                        currentWeatherV1.icaoCode)) {
        // For example, codes EGLL, KJFK and LFPG with KJFK as the destination give [KJFK, EGLL,
        // LFPG]. If several codes match, the later one ends up first.
        cityNames.add(0,
                      currentWeatherV1.icaoCode)

      } else {
        cityNames.add(currentWeatherV1.icaoCode)
      }
    }
    if (provider.airportInfoV1 != null) {
      // The response listener fills this list and the completion listener sorts it, so both get
      // the same instance.
      val cities = arrayListOf<City>()
      provider.airportInfoV1?.setAirportInfoResponseListener(
          CityNamesResponseListener(provider,
                                    cities,
                                    weatherList,
                                    flightIcao,
                                    fallbackErrorListener,
                                    listener,
                                    cityNames))
      provider.airportInfoV1?.setAirportInfoRequestCompleteListener(
          CityNamesCompleteListener(provider,
                                    cities,
                                    weatherList,
                                    flightIcao,
                                    fallbackErrorListener,
                                    listener,
                                    cityNames))

      provider.airportInfoV1?.requestCityNamesByIcao(cityNames)
    } else {
      AirportInfoV1.initService(provider.context,
                                AirportInfoInitCallback(provider,
                                                        weatherList,
                                                        flightIcao,
                                                        fallbackErrorListener,
                                                        listener,
                                                        cityNames),
                                provider.inFlight)
    }
  }
}
