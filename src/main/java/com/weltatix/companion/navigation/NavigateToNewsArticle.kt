/*
 * A navigation callback typed as (String, String) -> Unit, so it can be passed straight to screens
 * as a click lambda; invoking it builds the news article route from the id and title and navigates
 * with the helper.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

class NavigateToNewsArticle(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper
) : (String, String) -> Unit {
    override operator fun invoke(articleId: String, title: String) {
        navController.navigateWithOptions(
            companionNavigationHelper = navigationHelper,
            route = with(CompanionScreen.SettingsScreen) {
                CompanionScreen.NewsArticleScreen.buildRoute(
                articleId,
                title
            )
            }
        )
    }
}
