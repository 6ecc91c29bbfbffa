/*
 * Builds the companion navigation graph as one NavHost whose destinations each call a content
 * builder and then invoke the result with the back stack entry. Callbacks for the top bar, snack
 * bar, back press and finish are passed down to those builders. Shared objects such as the root
 * state, the dialog state, the controller and the navigation helper are passed by reference, so
 * every screen works on the same instances. The remembered pending-navigation holder goes only to
 * the home destination and the audio helper, so a value one of them sets is visible to the other.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBarVisuals
import com.weltatix.companion.pages.components.topbar.TopBarState

/**
 * Used below as the NavHost start destination.
 */
internal val HOME_SCREEN = CompanionScreen.HomeScreen

/**
 * Declares the companion NavHost graph, starting at the home screen.
 */
@Suppress("LongParameterList")
@Composable
internal fun SetupCompanionNavigation(
    navController: NavHostController,
    rootState: CompanionRootState,
    navigationHelper: CompanionNavigationHelper,
    dialogState: MutableState<CompanionDialogEvent>,
    onTopBarLaunched: (TopBarState) -> Unit,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onBackPressed: () -> Unit,
    onFinishRequested: () -> Unit,
    onFeaturedMoviesUpdated: (List<MediaInfoUIModel>) -> Unit,
    onMediaPlayed: (MediaInfoUIModel) -> Unit,
) {
    // Captured here because the home destination needs a Context to start ACTION_VIEW intents for
    // plain URLs.
    val context = LocalContext.current
    // Pending navigation id, null when nothing is pending.
    val tabBarPendingNavigationState = remember { mutableStateOf<String?>(null) }
    // The start destination has to be a route declared in this builder. HOME_SCREEN.route matches
    // the first composable below, so the graph opens on home.
    NavHost(navController = navController, startDestination = HOME_SCREEN.route) {
        // HomeScreen receives the pending id and clears it once it has acted on it. Otherwise the
        // id is replayed on the next visit.
        composable(CompanionScreen.HomeScreen.route) {
            // The builder call returns a composable lambda, which is called at once with the
            // current back stack entry, it.
            CompanionHomeNavigationContent(
                rootState,
                dialogState,
                onTopBarLaunched,
                onFinishRequested,
                onFeaturedMoviesUpdated,
                tabBarPendingNavigationState,
                navController,
                navigationHelper,
                context,
            )(it)
        }
        // These helpers are called in the NavGraphBuilder scope, so any destinations they declare
        // join this graph. Only the audio helper receives the pending-navigation holder.
        companionCategoryEntry(navController, navigationHelper, dialogState, onTopBarLaunched)
        companionTvProgramsEntry(rootState, dialogState, onSnackBarShowed, onTopBarLaunched)
        companionMusicAlbumEntry(rootState, dialogState, onSnackBarShowed, onTopBarLaunched)
        companionAudioEntry(rootState, dialogState, onTopBarLaunched, navController, tabBarPendingNavigationState)
        companionMovieDetailEntry(rootState, dialogState, onSnackBarShowed, onTopBarLaunched)

        // Settings, news and add-flight also receive the controller and helper, along with the top
        // bar callback.
        composable(CompanionScreen.SettingsScreen.route) {
            CompanionSettingsRouteContent(onTopBarLaunched, navController, navigationHelper)(it)
        }

        composable(CompanionScreen.NewsScreen.route) {
            CompanionNewsRouteContent(onTopBarLaunched, navController, navigationHelper)(it)
        }

        // Live TV is the only destination here that is not given onTopBarLaunched.
        composable(CompanionScreen.LiveTvScreen.route) {
            CompanionLiveTvRouteContent(rootState, dialogState)(it)
        }

        composable(CompanionScreen.NewsArticleScreen.route) {
            NewsArticleNavigationContent(onTopBarLaunched)(it)
        }

        composable(CompanionScreen.WeatherScreen.route) {
            WeatherNavigationContent(rootState, onTopBarLaunched)(it)
        }

        composable(CompanionScreen.FlightMapScreen.route) {
            FlightMapNavigationContent(rootState, onTopBarLaunched)(it)
        }

        composable(CompanionScreen.AddFlightScreen.route) {
            AddFlightNavigationContent(onTopBarLaunched, navController, navigationHelper)(it)
        }

        // Search is one of two destinations given onBackPressed, and the only one given
        // onMediaPlayed.
        composable(CompanionScreen.SearchScreen.route) {
            CompanionSearchEntry(onTopBarLaunched, onBackPressed, navController, navigationHelper, rootState, onMediaPlayed)(it)
        }

        // Parental control gets the dialog state together with the controller and helper.
        composable(CompanionScreen.ParentalControlScreen.route) {
            CompanionParentalControlEntry(onTopBarLaunched, dialogState, navController, navigationHelper)(it)
        }

        // Pairing gets the dialog state and back handling but no controller.
        composable(CompanionScreen.CompanionPairScreen.route) {
            CompanionPairEntry(dialogState, onTopBarLaunched, onBackPressed)(it)
        }
    }
}
