package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

class SearchQueryNavigation(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : (String) -> Unit {
    /**
     * Builds the search route with the home-search title and the query as given, then navigates
     * with the shared helper's options.
     */
    override fun invoke(query: String) {
        val route = CompanionScreen.SettingsScreen.buildRoute(
            CompanionScreen.SearchScreen,
            HomeNavigation.HomeSearchScreen.title,
            query,
        )
        navController.navigateWithOptions(
            navigationHelper = navigationHelper,
            route = route,
        )
    }
}
