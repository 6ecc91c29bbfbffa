/*
 * Navigates to the route that buildRoute makes from the given media URI, leaving every other
 * navigateWithOptions option at its default.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController

import com.weltatix.companion.extensions.navigateWithOptions

class NavigateToSettingsForMedia(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : (String) -> Unit {

    override fun invoke(mediaUri: String) {
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            // buildRoute is a member extension declared in SettingsScreen
            route = with(CompanionScreen.SettingsScreen) {
                // The receiver, not the with scope, picks the destination. The route is built for
                // MovieDetailsScreen from mediaUri.
                CompanionScreen.MovieDetailsScreen.buildRoute(mediaUri)
            }
        )
    }
}
