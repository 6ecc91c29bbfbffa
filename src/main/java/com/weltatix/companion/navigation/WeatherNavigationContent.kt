/*
 * Composes the weather destination and gives CompanionWeatherScreen the ICAO code of the arrival
 * in the current flight option.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.weather.presentation.CompanionWeatherScreen

class WeatherNavigationContent(
    private val rootState: CompanionRootState,
    private val onTopBarLaunched: (TopBarState) -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The safe-call chain yields null when the flight option, its arrival option or the code
        // is unset, and that null is passed on as destinationIcao.
        CompanionWeatherScreen(
            destinationIcao =
                rootState.flightOption?.arrivalOption?.icaoCode,
            onTopBarLaunched = onTopBarLaunched
        )
    }
}
