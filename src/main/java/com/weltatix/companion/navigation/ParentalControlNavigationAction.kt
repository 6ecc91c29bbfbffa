/*
 * Wraps navigation to the parental control route in a zero-argument function object that can be
 * passed wherever a () -> Unit callback is expected.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

/** Navigates to the parental control screen. */
internal class ParentalControlNavigationAction(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : () -> Unit {
    override fun invoke() {
        // Goes through the navigateWithOptions extension, passing the shared helper along with the
        // route.
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            route = CompanionScreen.ParentalControlScreen.route,
        )
    }
}
