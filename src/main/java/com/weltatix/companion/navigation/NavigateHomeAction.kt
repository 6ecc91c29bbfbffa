/*
 * Navigates to the home route through navigateWithOptions. The route string is also passed as
 * entityType, and launchSingleTop is set to true, so what is reused or stacked is left to that
 * extension.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController

import com.weltatix.companion.extensions.navigateWithOptions

class NavigateHomeAction(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : () -> Unit {

    override fun invoke() {
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            route = HOME_SCREEN.route,
            entityType = HOME_SCREEN.route,
            launchSingleTop = true
        )
    }
}
