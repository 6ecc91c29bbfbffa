package com.weltatix.companion.pages.weather.presentation

import com.weltatix.companion.model.WeatherForecastData

import java.util.UUID

internal object RandomForecastKey : (Int, WeatherForecastData) -> String {
    override fun invoke(
        p1: Int,
        p2: WeatherForecastData
    ): String {
        // Uses the index, so each item keeps the same key across calls.
        return p1.toString()
    }
}
