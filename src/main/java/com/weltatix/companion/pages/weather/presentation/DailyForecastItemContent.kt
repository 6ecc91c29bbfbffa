/*
 * Renders one day of a lazy list: the index picks the forecast entry, which goes to ForecastItem
 * with the shared temperature unit.
 */
package com.weltatix.companion.pages.weather.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.weltatix.companion.model.TemperatureUnit
import com.weltatix.companion.model.WeatherForecastData

/**
 * Composable to display the forecast of each day
 */
class DailyForecastItemContent(
    private val items: List<WeatherForecastData>,
    private val currentUnit: TemperatureUnit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val data = items[index]
        ForecastItem(
            index,
            data,
            currentUnit
        )
    }
}
