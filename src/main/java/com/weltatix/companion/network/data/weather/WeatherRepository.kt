package com.weltatix.companion.network.data.weather

import com.weltatix.companion.model.WeatherForecastData
import com.weltatix.companion.model.WeatherSummary

/**
 * Repository interface for weather-related operations.
 */
interface WeatherRepository {
    /**
     * Fetches current weather for all cities.
     */
    suspend fun getCurrentWeather(): List<WeatherSummary>

    /**
     * Fetches current weather for a specific city.
     */
    suspend fun getCurrentWeather(icaoCode: String?): WeatherSummary

    /**
     * Fetches weather forecast for a specific city.
     */
    suspend fun getForecasts(icaoCode: String?): List<WeatherForecastData>
}
