/*
 * Navigates to the search route built from the chosen screenNavigation's title and the search
 * text, leaving every other navigateWithOptions option at its default.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController

import com.weltatix.companion.extensions.navigateWithOptions

class SearchScreenNavigationAction(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : (CompanionSearchScreenNavigation, String) -> Unit {

    override fun invoke(
        screenNavigation: CompanionSearchScreenNavigation,
        searchTitle: String
    ) {
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            // buildRoute is a member extension declared in SettingsScreen
            route = with(CompanionScreen.SettingsScreen) {
                // Both strings go to buildRoute in this order, title first and then searchTitle.
                // Neither is checked or trimmed here, so an empty searchTitle is passed on as is.
                CompanionScreen.SearchScreen.buildRoute(
                    screenNavigation.title,
                    searchTitle
                )
            }
        )
    }
}
