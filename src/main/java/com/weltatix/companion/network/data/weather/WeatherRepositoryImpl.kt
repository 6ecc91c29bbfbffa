/*
 * Turns the SDK's callback-based weather service into suspend functions. Each public method gets
 * the service from the SDK manager, suspends in suspendCancellableCoroutine and resumes from a
 * listener callback. Both current-weather overloads share getWeatherListener and toWeatherSummary,
 * while forecasts use their own listener and map each item inline. SDK errors are not thrown; each
 * method resumes with an empty list or a placeholder summary instead.
 */
package com.weltatix.companion.network.data.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.ForecastWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1
import android.util.Log
import com.weltatix.companion.model.CityData
import com.weltatix.companion.model.WeatherCondition
import com.weltatix.companion.model.WeatherConditionCode
import com.weltatix.companion.model.WeatherForecastData
import com.weltatix.companion.model.WeatherSummary
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Implementation of [WeatherRepository] using the PAC SDK Weather service.
 */
class WeatherRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2
) : WeatherRepository {

    /**
     * On error and on a null list the caller gets an empty list, so a failure looks the same as a
     * result with no cities.
     */
    override suspend fun getCurrentWeather(): List<WeatherSummary> {
        val weatherService = sdkManager.weatherService.getService()
        return suspendCancellableCoroutine { continuation ->
            weatherService.getCurrentWeather(
                getWeatherListener(
                    { error ->
                        Log.e("PacSdk", "Weather error : ${error?.name}")
                        // The SDK is expected to call exactly one listener method once, because a
                        // second resume on the same continuation throws IllegalStateException.
                        continuation.resume(emptyList())
                    },
                    { weatherList ->
                        continuation.resume(
                            weatherList?.map { it.toWeatherSummary() } ?: emptyList()
                        )
                    }
                )
            )
        }
    }

    /**
     * Only the first record of the returned list is used. On error, or on a null or empty list,
     * the result is a WeatherSummary whose CityData holds two empty strings, with its other
     * constructor arguments left at their defaults.
     */
    override suspend fun getCurrentWeather(icaoCode: String?): WeatherSummary {
        val weatherService = sdkManager.weatherService.getService()
        return suspendCancellableCoroutine { continuation ->
            weatherService.getCurrentWeather(
                icaoCode,
                getWeatherListener(
                    { error ->
                        Log.e("PacSdk", "Weather error : ${error?.name}")
                        // The same placeholder is returned on error, so callers can only tell a
                        // failure apart by the empty city fields.
                        continuation.resume(
                            WeatherSummary(CityData("", ""))
                        )
                    },
                    { weatherList ->
                        continuation.resume(
                            weatherList?.firstOrNull()?.toWeatherSummary()
                                ?: WeatherSummary(CityData("", ""))
                        )
                    }
                )
            )
        }
    }

    override suspend fun getForecasts(icaoCode: String?): List<WeatherForecastData> {
        val weatherService = sdkManager.weatherService.getService()
        return suspendCancellableCoroutine { continuation ->
            weatherService.getForecastWeather(
                icaoCode,
                object : WeatherV1.ForecastWeatherRequestListener {
                    // The error is not logged here, unlike the current-weather paths, and the
                    // result is an empty list.
                    override fun onWeatherError(error: WeatherV1.Error?) {
                        continuation.resume(emptyList<WeatherForecastData>())
                    }

                    // A null list is treated as empty. Each item maps to one WeatherForecastData
                    // with the temperatures and timestamp copied as given, so three items give
                    // three results in the same order.
                    override fun onForecastWeatherReceived(data: List<ForecastWeatherV1>?) {
                        (data ?: emptyList()).let { forecastList ->
                            continuation.resume(
                                forecastList.map { item ->
                                    WeatherForecastData(
                                        weatherCondition = item.conditionCode.let { WeatherConditionCode.fromId(it) }
                                            ?.let {
                                                // This is built only when fromId returns a code. An
                                                // unrecognised condition code leaves
                                                // weatherCondition null.
                                                WeatherCondition(
                                                    conditionText = item.condition,
                                                    conditionCode = it
                                                )
                                            },
                                        currentTemperature = item.currentTemp,
                                        highTemperature = item.highTemp,
                                        lowTemperature = item.lowTemp,
                                        timestamp = item.timestamp
                                    )
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Forwards each CurrentWeatherRequestListener callback to the matching lambda, so both
     * getCurrentWeather overloads share one adapter and supply different fallbacks.
     */
    private fun getWeatherListener(
        onError: (error: WeatherV1.Error?) -> Unit,
        onWeatherReceived: (weatherList: List<CurrentWeatherV1>?) -> Unit
    ) = object : WeatherV1.CurrentWeatherRequestListener {
        override fun onWeatherError(error: WeatherV1.Error?) = onError(error)
        override fun onCurrentWeatherReceived(weatherList: List<CurrentWeatherV1>?) = onWeatherReceived(weatherList)
    }

    /**
     * Puts the record's name and icaoCode into CityData and copies the current temperature.
     * weatherCondition stays null when fromId does not recognise the condition code.
     */
    private fun CurrentWeatherV1.toWeatherSummary(): WeatherSummary {
        return WeatherSummary(
            cityData = CityData(name, icaoCode),
            currentTemperature = currentTemp,
            weatherCondition = conditionCode.let { WeatherConditionCode.fromId(it) }?.let {
                WeatherCondition(
                    conditionText = condition,
                    conditionCode = it
                )
            }
        )
    }
}
