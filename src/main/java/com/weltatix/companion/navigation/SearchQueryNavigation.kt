/*
 * Turns a search query into a search-screen route titled with the home search entry's title, then
 * navigates there through the shared helper.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

class SearchQueryNavigation(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // The query is passed unchanged as the second route argument, so an empty string still
        // builds a route and navigates.
        val route = with(CompanionScreen.SettingsScreen) {
            CompanionScreen.SearchScreen.buildRoute(
            HomeNavigation.HomeSearchScreen.title,
            query,
        )
        }
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            route = route,
        )
    }
}
