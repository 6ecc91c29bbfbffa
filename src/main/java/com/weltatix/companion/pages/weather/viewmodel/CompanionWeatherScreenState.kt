package com.weltatix.companion.pages.weather.viewmodel

/**
 * Page state contains the cities & forecast screen states
 */
data class CompanionWeatherScreenState(
    val citiesState: CitiesScreenState = CitiesScreenState.Idle,
    val forecastState: ForecastScreenState = ForecastScreenState.Idle,
)
