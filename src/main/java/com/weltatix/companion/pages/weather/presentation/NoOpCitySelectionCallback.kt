/*
 * Shared (CityData) -> Unit callback that ignores the city and does nothing.
 */
package com.weltatix.companion.pages.weather.presentation

import com.weltatix.companion.model.CityData

internal object NoOpCitySelectionCallback : (CityData) -> Unit {
    override fun invoke(p1: CityData) {

    }
}
