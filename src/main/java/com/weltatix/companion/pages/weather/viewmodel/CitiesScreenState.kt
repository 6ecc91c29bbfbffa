/*
 * Models the city list load; only Success and Error carry data, the cities or a message.
 */
package com.weltatix.companion.pages.weather.viewmodel

import com.weltatix.companion.model.CityData

/**
 * Possible cities page states
 */
sealed class CitiesScreenState {
    data object Idle : CitiesScreenState()
    data object Loading : CitiesScreenState()
    data class Success(val cityList: List<CityData>) : CitiesScreenState()
    data class Error(val message: String) : CitiesScreenState()
}
