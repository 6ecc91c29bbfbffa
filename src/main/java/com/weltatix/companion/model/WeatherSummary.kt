/*
 * Ties a city to its optional current temperature and weather condition.
 */
package com.weltatix.companion.model

data class WeatherSummary(
    val cityData: CityData,
    val currentTemperature: Int? = null,
    val weatherCondition: WeatherCondition? = null,
)
