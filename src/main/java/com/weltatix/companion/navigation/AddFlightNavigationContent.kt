/*
 * Renders the add-flight destination as the composable body for a back-stack entry. The entry
 * itself is not read, and top-bar updates pass straight through to the screen.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.weltatix.companion.pages.addflight.presentation.CompanionAddFlightScreen
import com.weltatix.companion.pages.components.topbar.TopBarState

class AddFlightNavigationContent(
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Both actions are rebuilt on every composition over the same controller and helper.
        // Starting a search opens the search route, and a changed flight returns to home.
        CompanionAddFlightScreen(
            onSearchClicked = SearchScreenNavigationAction(navController, navigationHelper),
            onFlightChanged = NavigateHomeAction(navController, navigationHelper),
            onTopBarLaunched = onTopBarLaunched
        )
    }
}
