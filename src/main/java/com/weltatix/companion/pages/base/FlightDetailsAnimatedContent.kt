/*
 * Builds the animated content lambda that shows the flight details widget from the root state. The
 * values are read from rootState each time the content composes, not when the lambda is built.
 */
package com.weltatix.companion.pages.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.extensions.navigateWithOptions
import com.weltatix.companion.navigation.CompanionNavigationHelper
import com.weltatix.companion.navigation.CompanionScreen
import com.weltatix.companion.pages.home.presentation.FlightDetailsWidget

/**
 * The caller supplies the navigation pieces, and they are captured in the returned lambda.
 */
internal fun flightDetailsAnimatedContent(
    rootState: CompanionRootState,
    onSoftResetClicked: () -> Unit,
    showFlightInfoClicked: () -> Unit,
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val flightOption = rootState.flightOption
    val flightModeState = rootState.flightModeState
    FlightDetailsWidget(
        flightOption = flightOption,
        isIfeConnected = rootState.connectionState.isIFEAvailable(),
        seatBackNumber = rootState.seatNumber,
        onSoftResetClicked = onSoftResetClicked,
        onChangeFlightClicked = {
            showFlightInfoClicked.invoke()
            navController.navigateWithOptions(navigationHelper, CompanionScreen.AddFlightScreen.route)
        },
        flightModeState = flightModeState,
    )
}
