/*
 * Models the forecast screen as exactly one of four states: nothing requested, loading, a selected
 * city with its forecast list, or an error message.
 */
package com.weltatix.companion.pages.weather.viewmodel

import com.weltatix.companion.model.CityData
import com.weltatix.companion.model.WeatherForecastData

sealed class ForecastScreenState {
    data object Idle : ForecastScreenState()
    data object Loading : ForecastScreenState()
    data class Success(val selectedCity: CityData, val forecastList: List<WeatherForecastData>) : ForecastScreenState()
    data class Error(val message: String) : ForecastScreenState()
}
