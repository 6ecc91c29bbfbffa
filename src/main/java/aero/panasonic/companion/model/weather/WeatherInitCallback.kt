/*
 * Drives the weather city list. Once WeatherV1 is initialized, it is stored on weatherProvider and
 * asked for current weather, and the ICAO codes are ordered with the flight's destination first.
 * On provider.backgroundExecutor, the codes go to an AirportInfoV1, reused from provider or
 * initialized and stored there. Its response listener fills a cities list shared with its
 * completion listener. Completion puts the destination city first, sorts the rest by name and, on
 * provider.uiExecutor, drops repeated ICAOs before passing the list to listener. WeatherV1 setup
 * failures go to initErrorListener, and later failures go to errorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

import org.json.JSONArray

import java.util.Locale

class WeatherInitCallback (
    private val weatherProvider: WeatherCitiesProvider,
    private val initErrorListener: () -> Unit,
    private val provider: WeatherCitiesProvider,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val errorListener: () -> Unit
) : IInFlightCallback {

  override fun onInitServiceComplete(service: Any?, serviceName: String?) {
    if (service is WeatherV1) {
      weatherProvider.weatherV1 = service
      // The elvis after this call runs initErrorListener when the chained call yields null,
      // including when weatherV1 reads null here.
      weatherProvider.weatherV1?.getCurrentWeather(object: WeatherV1.CurrentWeatherRequestListener {

        override fun onCurrentWeatherReceived(weatherList: MutableList<CurrentWeatherV1>?) {

          // A null weather list goes straight to errorListener without scheduling any background
          // work.
          if (weatherList != null) {

            provider.backgroundExecutor.execute {

              val icaos = mutableListOf<String>()
              weatherList.forEach {
                // Destination codes are inserted at index 0, so weather for A, B (destination), C
                // gives [B, A, C]; if several match, the last one ends up first.
                if (provider.isCurrentDestination(flightIcao, it.icaoCode))
                  icaos.add(0, it.icaoCode)
                else
                  icaos.add(it.icaoCode)
              }

              // Have to initialise AirportInfoV1 first before making requests
              if (provider.airportInfoV1 != null) {
                provider.airportInfoV1?.let { ai ->

                  val cities = ArrayList<City>()
                  // Both listeners get the same cities list, which lets the completion listener
                  // work on what the response listener collected.
                  ai.setAirportInfoResponseListener(CityResponseListener(cities, provider, weatherList, errorListener, flightIcao, listener, icaos))
                  ai.setAirportInfoRequestCompleteListener(CityRequestCompleteListener(cities, provider, weatherList, errorListener, flightIcao, listener, icaos))

                  ai.requestCityNamesByIcao(icaos)
                }
              } else {
                // On success the instance is stored on provider, so later runs take the reuse
                // branch above.
                AirportInfoV1.initService(provider.context, object : IInFlightCallback {
                  override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                    if (service is AirportInfoV1) {
                      provider.airportInfoV1 = service
                      provider.airportInfoV1?.let { ai ->
                        val cities = mutableListOf<City>()

                        // This inline listener repeats CityResponseListener's parsing, locale
                        // fallback and failed-code handling, so changes to one need to be made to
                        // the other.
                        ai.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                          override fun onAirportInfoReceived(airportAtIndexJSON: JSONArray?, failedList: MutableList<String>?) {
                            if (airportAtIndexJSON != null) {
                              provider.mapper.readTree(airportAtIndexJSON.toString()).forEach { airport ->
                                val city = airport.get("city")
                                // if exists for locale use that
                                val currentLocale = Locale.getDefault().language
                                var name = NodeUtils.nodeToString(city.get(currentLocale))
                                if (name == null || name.isEmpty()) {
                                  name = NodeUtils.nodeToString(city.get("en"))
                                }
                                val icao = NodeUtils.nodeToString(airport.get("icao"))
                                if (name != null && icao != null) {
                                  cities.add(City(name, icao))
                                }
                              }

                              if (failedList != null) {
                                // For unavailable cities, append the city name from the weather data
                                if (failedList.isNotEmpty()) {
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
                          override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
                            WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
                            errorListener()
                          }
                        })


                        ai.setAirportInfoRequestCompleteListener(object : AirportInfoV1.AirportInfoRequestCompleteListener {
                          override fun onAirportInfoRequestComplete() {
                            provider.backgroundExecutor.execute {
                              // Sort it so the destination city is first, and the following are sorted by name
                              // Also, remove duplicates in cities

                              val destinationCity = cities.findLast { it -> provider.isCurrentDestination(flightIcao, it.icao) }
                              // Only one occurrence of the destination city is removed. Any other
                              // entry with the same ICAO stays in the list and is sorted with the
                              // rest.
                              if (destinationCity != null)
                                cities.remove(destinationCity)

                              // Sorting is skipped for zero or one city, where the order cannot
                              // change.
                              if (cities.size > 1) {
                                cities.sortWith(CityNameComparator())
                              }

                              if (destinationCity != null)
                                // Re-inserting the destination at index 0 keeps it ahead of the
                                // name-sorted cities.
                                cities.add(0, destinationCity)

                              provider.uiExecutor.execute {
                                // Sorted, now remove duplicates
                                val processed = HashSet<String>()
                                val uniqueCities = mutableListOf<City>()
                                cities.forEach {
                                  // HashSet.add returns false for an ICAO already seen, so the
                                  // first occurrence wins. With [Paris LFPG, Berlin EDDB, Paris
                                  // LFPG] and LFPG as destination, the front Paris and Berlin
                                  // remain.
                                  if (processed.add(it.icao)) {
                                    uniqueCities.add(it)
                                  }
                                }
                                listener(uniqueCities)
                              }

                            }
                          }
                        })

                        ai.requestCityNamesByIcao(icaos)
                      } ?: run {
                        // Runs when airportInfoV1 reads null or the let block's last call yields
                        // null.
                        errorListener()
                      }
                    } else {
                      // Initialization completed but returned something other than AirportInfoV1.
                      WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
                      errorListener()
                    }
                  }

                  override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    // Initialization failure of AirportInfoV1 is treated like any later request
                    // error.
                    WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=${error?.name}")
                    errorListener()
                  }
                }, provider.inFlight)
              }
            }
          } else {
            errorListener()
          }
        }

        override fun onWeatherError(error: WeatherV1.Error?) {
          // A weather request failure reports through errorListener, not initErrorListener,
          // because setup already succeeded.
          WeatherCitiesProvider.LOG.error("Error requesting current weather for city list=${error?.name}")
          errorListener()
        }
      }) ?: initErrorListener()
    } else {
      // Completion delivered something other than WeatherV1, so no weather request is made.
      WeatherCitiesProvider.LOG.error("Error initializing WeatherV1")
      initErrorListener()
    }
  }

  override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
    // WeatherV1 could not be initialized, so nothing is stored on weatherProvider.
    WeatherCitiesProvider.LOG.error("Error initializing WeatherV1=${error?.name}")
    initErrorListener()
  }
}
