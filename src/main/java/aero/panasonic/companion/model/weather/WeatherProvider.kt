package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.ForecastWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.slf4j.LoggerFactory

/**
 * A class responsible for making all requests to the Weather API on behalf of classes that
 * need weather data.
 */
class WeatherProvider(
    private val context: Context,
    private val inFlight: InFlight) {

    companion object {
        private val LOG = LoggerFactory.getLogger(WeatherProvider::class.java)
        /**
         * Day and month names need English parsing, which getDate supplies with Locale.ENGLISH.
         * Hours use "kk", the 1-24 clock, so midnight reads as 24, and "Z" expects an offset such
         * as +0000.
         */
        private const val TIME_STAMP_FORMAT = "EEE, dd MMM yyyy kk:mm:ss Z"
    }

    /**
     * This holds the service once initialization succeeds so later requests skip initService. It
     * stays null until then.
     */
    private var weatherV1: WeatherV1? = null

    /**
     * Requests the weather for the provided [icao] and [city] parameters.
     * If the service has already been initialized the request will be sent through that instance.
     * If the service has not been initialized the service will be initialized before making the
     * request.
     * The [listener] lambda will be called upon a successful call and provide the current and
     * forecast weather objects.
     * The [errorListener] lambda will be called when an error occurs and nothing will be provided
     * as a parameter.
     */
    fun requestWeather(icao: String, city: String,
                       listener: (Weather, List<Weather>) -> Unit,
                       errorListener: () -> Unit) {
        // This path uses the cached service. The early return below keeps initialization from
        // running a second time.
        if (weatherV1 != null) {
            weatherV1?.getForecastWeather(
                icao,
                object : WeatherV1.ForecastWeatherRequestListener {
                    override fun onForecastWeatherReceived(weatherList: MutableList<ForecastWeatherV1>?) {
                        when {
                            weatherList != null -> {
                                // An empty list has no current conditions, so the request counts
                                // as a failure rather than returning empty weather.
                                if (weatherList.isEmpty()) {
                                    LOG.error("Error loading weather: no weather available")
                                    errorListener()
                                    return
                                }
                                // removeAt changes the service's list in place. The first entry is
                                // the current conditions, and every entry left becomes the
                                // forecast. For example, five entries give one current Weather and
                                // four forecast entries.
                                val now = weatherList.removeAt(0)
                                // Today's high and low come from the entry after the current one,
                                // or from the current entry when no other entry exists.
                                val weather = Weather(
                                    city,
                                    now.condition ?: "",
                                    now.conditionCode,
                                    now.currentTemp,
                                    (weatherList.firstOrNull() ?: now).highTemp,
                                    (weatherList.firstOrNull() ?: now).lowTemp,
                                    getDate(now.timestamp))
                                // The forecast also keeps the entry whose high and low were copied
                                // into the current Weather.
                                val futureWeather = mutableListOf<Weather>()
                                weatherList.forEach {
                                    futureWeather.add(Weather(
                                        city,
                                        it.condition ?: "",
                                        it.conditionCode,
                                        it.currentTemp,
                                        it.highTemp,
                                        it.lowTemp,
                                        getDate(it.timestamp)))
                                }
                                listener(weather, futureWeather)
                            }
                            else -> errorListener()
                        }
                    }

                    override fun onWeatherError(error: WeatherV1.Error?) {
                        LOG.error("Error requesting weather data: ${error?.name}")
                        errorListener()
                    }
                })
            return
        }
        // The first request initializes the service and caches it, then sends the same forecast
        // request.
        WeatherV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                LOG.error("Error initializing weather service: ${error?.name}")
                errorListener()
            }

            override fun onInitServiceComplete(service: Any?, p1: String?) {
                // Any result that is not a WeatherV1 counts as an initialization failure.
                if (service is WeatherV1) {
                    weatherV1 = service
                    weatherV1?.
                        getForecastWeather(icao, object : WeatherV1.ForecastWeatherRequestListener {
                            override fun onForecastWeatherReceived(weatherList: MutableList<ForecastWeatherV1>?) {
                                when {
                                    weatherList != null -> {
                                        if (weatherList.isEmpty()) {
                                            LOG.error("Error loading weather: no weather available")
                                            errorListener()
                                            return
                                        }
                                        val now = weatherList.removeAt(0)
                                        val weather = Weather(
                                            city,
                                            now.condition ?: "",
                                            now.conditionCode,
                                            now.currentTemp,
                                            (weatherList.firstOrNull() ?: now).highTemp,
                                            (weatherList.firstOrNull() ?: now).lowTemp,
                                            getDate(now.timestamp))
                                        val futureWeather = mutableListOf<Weather>()
                                        weatherList.forEach {
                                            futureWeather.add(Weather(
                                                city,
                                                it.condition ?: "",
                                                it.conditionCode,
                                                it.currentTemp,
                                                it.highTemp,
                                                it.lowTemp,
                                                getDate(it.timestamp)))
                                        }
                                        listener(weather, futureWeather)
                                    }
                                    else -> errorListener()
                                }
                            }

                            override fun onWeatherError(error: WeatherV1.Error?) {
                                LOG.error("Error requesting weather data: ${error?.name}")
                                errorListener()
                            }
                        }) ?: errorListener()
                } else {
                    LOG.error("Error initializing weather service")
                    errorListener()
                }
            }
        }, inFlight)
    }

    /**
     * A private method to handle initalizing the service if necessary or using the existing service
     * and executing the [listener] lambda. If there is an error during service initialization the
     * [errorListener] lambda will be executed.
     */
    private fun requestSDKService(listener: (WeatherV1) -> Unit?,
                                  errorListener: () -> Unit?) {
        // This runs listener on the cached service, or initializes and caches one first. Init
        // failures go to errorListener.
        weatherV1?.let(listener) ?:
        WeatherV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                LOG.error("Error initializing weather service: ${error?.name}")
                errorListener()
            }

            override fun onInitServiceComplete(service: Any?, p1: String?) {
                if (service is WeatherV1) {
                    weatherV1 = service
                    weatherV1?.let(listener) ?: errorListener()
                } else {
                    LOG.error("Error initializing weather service")
                    errorListener()
                }
            }

        }, inFlight)
    }

    /**
     * A private helper method that returns a [Date] instance given the [timeStamp] parameter from
     * the API.
     */
    private fun getDate(timeStamp: String): Date? {
        // A new formatter is made on each call because SimpleDateFormat holds parse state and
        // cannot be shared across threads.
        val format = SimpleDateFormat(TIME_STAMP_FORMAT, Locale.ENGLISH)
        return try {
            format.parse(timeStamp)
        } catch (e: ParseException) {
            // An unparseable timestamp gives a null Date for that entry and does not fail the
            // whole request.
            e.printStackTrace()
            null
        }
    }

}
