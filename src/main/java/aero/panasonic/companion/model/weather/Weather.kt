package aero.panasonic.companion.model.weather

import java.util.Date

/**
 * The weather of a city (its display name) for one day: condition text and code, current, high and
 * low temperature.
 */
data class Weather(
    val city: String,
    val condition: String,
    val conditionCode: Int,
    val currentTemp: Int,
    val highTemp: Int,
    val lowTemp: Int,
    val date: Date?
)
