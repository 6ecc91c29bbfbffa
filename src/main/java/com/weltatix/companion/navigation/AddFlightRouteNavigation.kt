/*
 * A callable with no arguments that navigates the held controller to the add-flight route, using
 * navigateWithOptions with the shared navigation helper.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

class AddFlightRouteNavigation(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : () -> Unit {
    override fun invoke() {
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            route = CompanionScreen.AddFlightScreen.route,
        )
    }
}
