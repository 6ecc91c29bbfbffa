/*
 * Callable that passes each city it receives to the view model's getForecastInfo, so that call can
 * serve as a (CityData) -> Unit callback.
 */
package com.weltatix.companion.pages.weather.presentation

import com.weltatix.companion.model.CityData
import com.weltatix.companion.pages.weather.viewmodel.CompanionWeatherViewModel

internal class CityForecastRequest(
    private val vm: CompanionWeatherViewModel,
) : (CityData) -> Unit {
    override fun invoke(it: CityData) {
        vm.getForecastInfo(it)
    }
}
