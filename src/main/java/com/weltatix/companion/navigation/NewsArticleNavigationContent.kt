/*
 * Composes the news-article destination from the entry's route arguments, where articleId is
 * required and mediaTitle is optional.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.news.presentation.CompanionNewsArticleScreen

class NewsArticleNavigationContent(
    private val onTopBarLaunched: (TopBarState) -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val articleId = backStackEntry.arguments?.getString("articleId")
        val mediaTitle = backStackEntry.arguments?.getString("mediaTitle")
        // If the arguments bundle or articleId is missing, nothing is composed and the destination
        // stays blank. A missing mediaTitle is passed on as a null title.
        if (articleId != null) {
            CompanionNewsArticleScreen(
                articleId = articleId,
                title = mediaTitle,
                onTopBarLaunched = onTopBarLaunched
            )
        }
    }
}
