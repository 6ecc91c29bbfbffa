/*
 * Turns the in-flight weather feed into a list of City entries and also looks up single cities by
 * ICAO code. requestCities asks the weather service for all current reports and orders their ICAO
 * codes with the flight's destination first. It then asks the airport-info service for localized
 * city names for those codes. On the request-complete callback the collected cities are sorted by
 * name with the destination kept at the front, de-duplicated by ICAO on the UI executor and handed
 * to the caller. Service instances are kept in the two service fields, and the cached airport-info
 * instance is claimed and released under this object's lock around each request.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1
import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Locale
import java.util.concurrent.Executor
import org.json.JSONArray
import org.slf4j.LoggerFactory

/**
 * Builds City lists from the in-flight weather and airport-info services. Each service is
 * initialized once and then reused through weatherV1 and airportInfoV1; a request that overlaps
 * one on airportInfoV1 initializes an airport-info service of its own.
 */
class WeatherCitiesProvider(
        val context: Context,
        val inFlight: InFlight,
        val backgroundExecutor: Executor,
        val uiExecutor: UiExecutor,
        val mapper: ObjectMapper
) {
    companion object {
        internal val LOG = LoggerFactory.getLogger(WeatherCitiesProvider::class.java)
    }

    /**
     * Overwritten by each successful initialization in requestWeatherV1 and reused afterwards;
     * null until one has completed.
     */
    var weatherV1: WeatherV1? = null
    /**
     * Set only by an airport-info initialization that finds it null; any other initialized
     * instance serves one request and is not kept.
     */
    var airportInfoV1: AirportInfoV1? = null
    /**
     * True while a request's listeners are set on airportInfoV1. The listeners belong to the
     * service, so a request that overlaps it gets a service of its own.
     */
    private var airportInfoV1InUse = false

    /**
     * Delivers the sorted city list through listener on uiExecutor. errorListener is called if the
     * weather service cannot start, reports an error or returns a null list. flightIcao may be
     * null, in which case no city is treated as the destination.
     */
    fun requestCities(flightIcao: String?, listener: (cities: List<City>) -> Unit, errorListener: () -> Unit) {
        requestWeatherV1({ weather ->
            weather.getCurrentWeather(object : WeatherV1.CurrentWeatherRequestListener {
                override fun onCurrentWeatherReceived(weatherList: MutableList<CurrentWeatherV1>?) {
                    if (weatherList != null) {
                        // Parsing and the airport-info request are moved off the weather callback
                        // onto backgroundExecutor.
                        backgroundExecutor.execute {
                            processWeatherList(weatherList, flightIcao, listener, errorListener)
                        }
                    } else {
                        errorListener()
                    }
                }

                override fun onWeatherError(error: WeatherV1.Error?) {
                    LOG.error("Error requesting current weather for city list=${error?.name}")
                    errorListener()
                }
            })
        }, errorListener)
    }

    /**
     * Builds the ICAO list in weather-list order, except that an entry matching flightIcao is
     * inserted at index 0. For weather codes [EGLL, LFPG, KJFK] and flightIcao LFPG, the list is
     * [LFPG, EGLL, KJFK].
     */
    private fun processWeatherList(weatherList: MutableList<CurrentWeatherV1>, flightIcao: String?, listener: (cities: List<City>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            val icaos: MutableList<String> = mutableListOf()

            // the current destination goes first
            for (entry in weatherList) {
                if (isCurrentDestination(flightIcao, entry.icaoCode)) {
                    icaos.add(0, entry.icaoCode)
                } else {
                    icaos.add(entry.icaoCode)
                }
            }

            processIcaos(weatherList, icaos, flightIcao, listener, errorListener)
        }
    }

    /**
     * Resolves icaos to names through one airport-info request. cities is filled by the response
     * listener and read by the complete listener, which also releases the service.
     */
    private fun processIcaos(weatherList: MutableList<CurrentWeatherV1>, icaos: MutableList<String>, flightIcao: String?, listener: (cities: List<City>) -> Unit, errorListener: () -> Unit) {
        requestAirportInfoV1({ airportInfo ->
            val cities = mutableListOf<City>()

            airportInfo.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                override fun onAirportInfoReceived(airportInfoJSON: JSONArray?, responseIcaos: MutableList<String>?) {
                    if (airportInfoJSON != null) {
                        val nodes = mapper.readTree(airportInfoJSON.toString())
                        for (node in nodes) {
                            val jsonNode = node.get("city")
                            // Prefers the name in the device language, e.g. city.fr on a French
                            // device, and falls back to city.en when that name is missing or
                            // empty.
                            val language = Locale.getDefault().language
                            val nodeText = if (NodeUtils.nodeToString(jsonNode.get(language)).isNullOrEmpty()) {
                                NodeUtils.nodeToString(jsonNode.get("en"))
                            } else {
                                NodeUtils.nodeToString(jsonNode.get(language))
                            }
                            val icao = NodeUtils.nodeToString(node.get("icao"))
                            // Entries lacking either a name or an icao are skipped silently rather
                            // than reported.
                            if (nodeText != null && icao != null) {
                                cities.add(City(nodeText, icao))
                            }
                        }
                        // icaos without airport info fall back to the weather city name
                        if (responseIcaos != null && responseIcaos.isNotEmpty()) {
                            for (tempIcao in responseIcaos) {
                                // The weather entry's code is lowercased before it is compared
                                // with the returned code as given.
                                val weather = weatherList.find { it.icaoCode.lowercase() == tempIcao }
                                if (weather != null) {
                                    cities.add(City(weather.name, tempIcao))
                                }
                            }
                        }
                    } else {
                        errorListener()
                    }
                }

                override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
                    LOG.error("Error requesting airport info=${error?.name}")
                    errorListener()
                }
            })
            airportInfo.setAirportInfoRequestCompleteListener(object : AirportInfoV1.AirportInfoRequestCompleteListener {
                override fun onAirportInfoRequestComplete() {
                    // Released before sorting starts, so a new request can claim the cached
                    // service while this list is still being processed.
                    releaseAirportInfoV1(airportInfo)
                    backgroundExecutor.execute {
                        var currentDestination: City? = null
                        // If several cities match flightIcao, the last one found becomes the
                        // destination.
                        for (city in cities) {
                            if (isCurrentDestination(flightIcao, city.icao)) {
                                currentDestination = city
                            }
                        }

                        if (currentDestination != null) {
                            //if currentDestination was found, remove it from the list
                            cities.remove(currentDestination)
                        }

                        // Sorting runs with the destination taken out so it cannot be moved from
                        // the front; names compare in natural String order.
                        if (cities.size > 1) {
                            //sort cities
                            cities.sortWith(kotlin.Comparator<City> { city1, city2 ->
                                compareValues(city1.name, city2.name)
                            })
                        }

                        if (currentDestination != null) {
                            //if currentDestination was found, insert it back into the list
                            cities.add(0, currentDestination)
                        }

                        uiExecutor.execute {
                            // Keeps only the first city per ICAO code, so the destination at index
                            // 0 wins over any later duplicate. For example, [A/LFPG, B/LFPO,
                            // C/LFPG] becomes [A/LFPG, B/LFPO].
                            val icaoSet: HashSet<String> = hashSetOf()
                            val finalCites: MutableList<City> = mutableListOf()

                            for (city in cities) {
                                if (icaoSet.add(city.icao)) {
                                    finalCites.add(city)
                                }
                            }

                            listener(finalCites)
                        }
                    }
                }
            })
            // Sends every code in one request, destination first.
            airportInfo.requestCityNamesByIcao(icaos)
        }, errorListener)
    }

    /**
     * Looks up the localized name for a single ICAO code. listener and errorListener are called
     * directly from the service callbacks, not through uiExecutor. If the response holds several
     * usable entries, the last one is kept.
     */
    fun requestLocalizedDestinationCity(flightIcao: String, listener: (city: City) -> Unit, errorListener: () -> Unit) {
        requestAirportInfoV1({ airportInfo ->
            var city: City? = null
            // Stops the complete listener from calling errorListener a second time after a null
            // response has already done so.
            var errorReported = false
            airportInfo.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                override fun onAirportInfoReceived(airportInfoJSON: JSONArray?, responseIcaos: MutableList<String>?) {
                    if (airportInfoJSON != null) {
                        val nodes = mapper.readTree(airportInfoJSON.toString())
                        for (node in nodes) {
                            val jsonNode = node.get("city")
                            val language = Locale.getDefault().language
                            val nodeText = if (NodeUtils.nodeToString(jsonNode.get(language)).isNullOrEmpty()) {
                                NodeUtils.nodeToString(jsonNode.get("en"))
                            } else {
                                NodeUtils.nodeToString(jsonNode.get(language))
                            }
                            val icao = NodeUtils.nodeToString(node.get("icao"))
                            if (nodeText != null && icao != null) {
                                city = City(nodeText, icao)
                            }
                        }
                    } else {
                        errorReported = true
                        errorListener()
                    }
                }

                override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
                    LOG.error("Error requesting airport info=${error?.name}")
                    errorListener()
                }
            })
            airportInfo.setAirportInfoRequestCompleteListener(object : AirportInfoV1.AirportInfoRequestCompleteListener {
                override fun onAirportInfoRequestComplete() {
                    releaseAirportInfoV1(airportInfo)
                    // With no usable city and no earlier null-response error, completion itself is
                    // reported as a failure.
                    if (city != null) {
                        listener(city!!)
                    } else if (!errorReported) {
                        errorListener()
                    }
                }
            })
            airportInfo.requestCityNamesByIcao(listOf(flightIcao))
        }, errorListener)
    }

    /**
     * Names the city from the first current-weather report for icao, keeping the passed icao
     * rather than the report's. A null or empty list goes to errorListener. listener is called
     * directly from the weather callback.
     */
    fun requestCity(icao: String, listener: (City) -> Unit, errorListener: () -> Unit) {
        requestWeatherV1({ weather ->
            weather.getCurrentWeather(icao, object : WeatherV1.CurrentWeatherRequestListener {
                override fun onCurrentWeatherReceived(weatherList: MutableList<CurrentWeatherV1>?) {
                    val current = weatherList?.firstOrNull()
                    if (current != null) {
                        listener(City(current.name, icao))
                    } else {
                        LOG.error("Error weather is null icao=$icao")
                        errorListener()
                    }
                }

                override fun onWeatherError(error: WeatherV1.Error?) {
                    LOG.error("Error requesting current weather icao=$icao error=${error?.name}")
                    errorListener()
                }
            })
        }, errorListener)
    }

    // Only the cached service is marked in use; a service of the request's own is not.
    @Synchronized
    private fun releaseAirportInfoV1(airportInfo: AirportInfoV1) {
        // Identity comparison, so releasing an instance that was never cached leaves the flag
        // untouched.
        if (airportInfo === airportInfoV1) airportInfoV1InUse = false
    }

    /**
     * Exact, case-sensitive match; a null flightIcao never matches because weatherIcao is
     * non-null.
     */
    internal fun isCurrentDestination(flightIcao: String?, weatherIcao: String): Boolean {
        return flightIcao == weatherIcao
    }

    // Uses the cached service if present, otherwise initializes it first.
    private fun requestWeatherV1(listener: (weatherV1: WeatherV1) -> Unit, errorListener: () -> Unit) {
        val weather = weatherV1
        // listener returns Unit, which is never null. So this calls listener and skips
        // initialization whenever a cached service exists, and initializes only when weatherV1 is
        // null.
        if (!(weather != null && listener(weather) != null))
            WeatherV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(localizedString: String?, e: InFlight.Error?) {
                    LOG.error("Error initializing WeatherV1=${e?.name}")
                    errorListener()
                }

                override fun onInitServiceComplete(service: Any?, p1: String?) {
                    if (service is WeatherV1) {
                        weatherV1 = service
                        if (!(weatherV1 != null && listener(weatherV1!!) != null))
                            errorListener()
                    } else {
                        LOG.error("Error initializing WeatherV1")
                        errorListener()
                    }
                }
            }, inFlight)
    }

    // Uses the cached service if present and not in use, otherwise initializes one first.
    private fun requestAirportInfoV1(listener: (airportInfoV1: AirportInfoV1) -> Unit, errorListener: () -> Unit) {
        // Checks and claims the cached service under the lock, so two callers cannot both get it.
        // When it is missing or already claimed, airportInfo is null and a fresh service is
        // initialized below.
        val airportInfo = synchronized(this) { airportInfoV1?.takeIf { !airportInfoV1InUse }?.also { airportInfoV1InUse = true } }
        if (!(airportInfo != null && listener(airportInfo) != null))
            AirportInfoV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(localizedString: String?, e: InFlight.Error?) {
                    LOG.error("Error initializing AirportInfoV1=${e?.name}")
                    errorListener()
                }

                override fun onInitServiceComplete(service: Any?, p1: String?) {
                    if (service is AirportInfoV1) {
                        // Cached only when no cached one is there; the new service is in use now.
                        synchronized(this@WeatherCitiesProvider) {
                            if (airportInfoV1 == null) {
                                airportInfoV1 = service
                                airportInfoV1InUse = true
                            }
                        }
                        // The caller gets the new service whether or not it was cached; an
                        // uncached one is used by this request alone.
                        if (!(listener(service) != null))
                            errorListener()
                    } else {
                        LOG.error("Error initializing AirportInfoV1")
                        errorListener()
                    }
                }
            }, inFlight)
    }
}
