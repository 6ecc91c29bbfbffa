/*
 * Holds one forecast reading; every field defaults to null when not supplied.
 */
package com.weltatix.companion.model

data class WeatherForecastData(
    val weatherCondition: WeatherCondition? = null,
    val currentTemperature: Int? = null,
    val highTemperature: Int? = null,
    val lowTemperature: Int? = null,
    val timestamp: String? = null,
)
