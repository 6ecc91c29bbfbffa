package com.weltatix.companion.pages.weather.presentation

import com.weltatix.companion.model.WeatherForecastData

import java.util.UUID

internal object RandomForecastKey : (Int, WeatherForecastData) -> String {
    override fun invoke(
        p1: Int,
        p2: WeatherForecastData
    ): String {
        // Ignores both index and item, so each call returns a new UUID.
        return UUID.randomUUID().toString()
    }
}
