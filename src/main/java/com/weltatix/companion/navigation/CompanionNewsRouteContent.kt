/*
 * Supplies the news dashboard as a route body: invoke renders CompanionNewsDashboardScreen, passes
 * on the top bar callback and turns abstract clicks into navigation to an article.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.news.presentation.CompanionNewsDashboardScreen

class CompanionNewsRouteContent(
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        CompanionNewsDashboardScreen(
            onTopBarLaunched = onTopBarLaunched,
            onAbstractClicked = NavigateToNewsArticle(
                navController,
                navigationHelper
            )
        )
    }
}
