/*
 * Composes the flight-map destination. It hands CompanionFlightMapScreen the flight map from root
 * state and the top-bar callback, and reads nothing from the back-stack entry, so route arguments
 * have no effect on this screen.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.flightMap.presentation.CompanionFlightMapScreen

class FlightMapNavigationContent(
    private val rootState: CompanionRootState,
    private val onTopBarLaunched: (TopBarState) -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        CompanionFlightMapScreen(
            flightMap = rootState.flightMap,
            onTopBarLaunched = onTopBarLaunched
        )
    }
}
