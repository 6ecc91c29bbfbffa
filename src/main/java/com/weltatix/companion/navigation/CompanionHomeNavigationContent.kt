/*
 * Renders the home destination. It reads the pending tab-bar navigation id from shared state, then
 * composes CompanionHomeScreen with root state, dialog state and one navigation action for each
 * home interaction, all built over the same controller and helper. The pending id and its clear
 * callback work as a pair: the screen gets the id and a ClearTabBarPendingNavigation over the same
 * state, which resets the id to null once the screen has acted on it.
 */
package com.weltatix.companion.navigation

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.home.presentation.CompanionHomeScreen

class CompanionHomeNavigationContent(
    private val rootState: CompanionRootState,
    private val dialogState: MutableState<CompanionDialogEvent>,
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val onFinishRequested: () -> Unit,
    private val onFeaturedMoviesUpdated: (List<MediaInfoUIModel>) -> Unit,
    private val tabBarPendingNavigationState: MutableState<String?>,
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
    private val ctx: Context,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Reading value during composition subscribes this body to the state. Setting or clearing
        // the id therefore recomposes the home screen with the new value, or with null once it has
        // been cleared.
        val tabBarPendingNavigation = tabBarPendingNavigationState.value
        
        CompanionHomeScreen(
            dialogEvent = dialogState,
            shimmerType = ShimmerType.CATEGORY,
            connectionState = rootState.connectionState,
            seatState = rootState.seatState,
            flightOption = rootState.flightOption,
            initDataState = rootState.initDataState,
            onTopBarLaunched = onTopBarLaunched,
            finishApp = onFinishRequested,
            onArticleClick = NavigateToNewsArticle(navController, navigationHelper),
            onMediaClick = MediaDetailNavigation(navController, navigationHelper),
            navigateToObjectMovie = ScreenOrUrlNavigation(navController, navigationHelper, ctx),
            onSeeAllMoviesClick = MediaRouteNavigation(navController, navigationHelper),
            onSeeAllTvShowsClick = SearchQueryNavigation(navController, navigationHelper),
            onSettingsClick = NavigateToSettingsForMedia(navController, navigationHelper),
            navigateToCompanionPair = NavigateToCompanionPair(navController, navigationHelper),
            onFeaturedMoviesUpdated = onFeaturedMoviesUpdated,
            tabBarPendingNavigationId = tabBarPendingNavigation,
            onTabBarNavigationConsumed = remember(tabBarPendingNavigationState) {
                // remember keyed on the state object keeps one clear callback across
                // recompositions and builds a new one only when a different state instance is
                // passed in. The other actions above are created afresh on each composition.
                ClearTabBarPendingNavigation(tabBarPendingNavigationState)
            }
        )
    }
}
