/*
 * Puts the parental control screen on a navigation destination and gives it one way out, to the
 * home screen. The dialog state and top bar callback pass straight through to the screen. The
 * navigation controller and helper are held so that the home navigation can run later from inside
 * the screen's callback, not during composition.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.parentalcontrol.presentation.CompanionParentalControlScreen

internal class CompanionParentalControlEntry(
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val dialogState: MutableState<CompanionDialogEvent>,
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The lambda passed as navigateToHomeScreen runs only when the screen calls it, so nothing
        // moves while this entry composes.
        CompanionParentalControlScreen(
            onTopBarLaunched = onTopBarLaunched,
            dialogState = dialogState,
            // Returns to the home screen and clears the back stack
            navigateToHomeScreen = {
                with(CompanionScreen.HomeScreen) {
                    // The home screen's route is passed both as the target route and as
                    // entityType, and launchSingleTop and pop are options given to
                    // navigateWithOptions for how the stack is handled.
                    navController.navigateWithOptions(
                        companionNavigationHelper = navigationHelper,
                        route = route,
                        entityType = route,
                        launchSingleTop = true,
                        pop = true
                    )
                }

            }
        )
    }
}
