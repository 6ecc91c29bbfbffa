/*
 * Opens the companion pair route through navigateWithOptions with pop set to true. Which entries
 * popping removes is decided inside navigateWithOptions, not in this action.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController

import com.weltatix.companion.extensions.navigateWithOptions

class NavigateToCompanionPair(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : () -> Unit {

    override fun invoke() {
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            route = CompanionScreen.CompanionPairScreen.route,
            pop = true
        )
    }
}
