/*
 * Supplies the settings screen as a route body: invoke renders CompanionSettingsScreen and wires
 * its parental control click to a ParentalControlNavigationAction built from the held controller
 * and helper.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.settings.presentation.CompanionSettingsScreen

class CompanionSettingsRouteContent(
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        CompanionSettingsScreen(
            onParentalControlClicked = ParentalControlNavigationAction(navController, navigationHelper),
            onTopBarLaunched = onTopBarLaunched
        )
    }
}
