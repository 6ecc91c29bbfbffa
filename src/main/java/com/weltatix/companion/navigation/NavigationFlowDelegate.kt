package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * Start destination of the graph, so this screen sits at the bottom of the back stack.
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
    dialogState: MutableState<CompanionDialogEvent>?,
    onTopBarLaunched: (TopBarState) -> Unit,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onBackPressed: () -> Unit,
    onFinishRequested: () -> Unit,
    onFeaturedMoviesUpdated: (List<MediaInfoUIModel>) -> Unit,
    onMediaPlayed: (MediaInfoUIModel) -> Unit,
) {
    // Captured here because ScreenOrUrlNavigation needs a Context to start ACTION_VIEW intents for
    // plain URLs.
    val context = LocalContext.current
    // Pending navigation id, null when nothing is pending.
    var tabBarPendingNavigationId by remember { mutableStateOf<String?>(null) }
    // The pending id lives outside every destination, so it survives moving from AudioScreen back
    // to HomeScreen. Both destinations see the same value.
    NavHost(navController = navController, startDestination = HOME_SCREEN.route) {
        composable(CompanionScreen.HomeScreen.route) {
            // HomeScreen receives the pending id and must call onPendingNavigationHandled once it
            // has acted on it. Otherwise the id is replayed on the next visit.
            HomeScreen(
                rootState = rootState,
                dialogState = dialogState,
                onTopBarStateChange = onTopBarLaunched,
                onFinishRequested = onFinishRequested,
                onFeaturedMoviesUpdated = onFeaturedMoviesUpdated,
                pendingNavigationId = tabBarPendingNavigationId,
                onPendingNavigationHandled = { tabBarPendingNavigationId = null },
                onSearch = SearchQueryNavigation(navController, navigationHelper),
                onMediaClick = MediaDetailNavigation(navController, navigationHelper),
                onItemClick = ScreenOrUrlNavigation(navController, navigationHelper, context),
                onMediaRouteClick = MediaRouteNavigation(navController, navigationHelper),
                onAddFlightClick = AddFlightRouteNavigation(navController, navigationHelper),
            )
        }
        // Unlike HomeScreen, these destinations receive the navController and helper and navigate
        // themselves instead of being given handler objects.
        composable(CompanionScreen.MediaScreen.route) {
            MediaScreen(
                downloadDialogState = dialogState,
                onTopBarStateChange = onTopBarLaunched,
                navController = navController,
                navigationHelper = navigationHelper,
            )
        }
        composable((CompanionScreen.TvProgramsScreen.route)) {
            TvProgramsScreen(
                rootState = rootState,
                downloadDialogState = dialogState,
                snackBarVisuals = onSnackBarShowed,
                onTopBarStateChange = onTopBarLaunched,
            )
        }
        composable(CompanionScreen.MusicAlbumScreen.route) {
            MusicAlbumScreen(
                downloadDialogState = dialogState,
                rootState = rootState,
                snackBarVisuals = onSnackBarShowed,
                onTopBarStateChange = onTopBarLaunched,
            )
        }
        // AudioScreen only writes the pending id. Only HomeScreen reads it, so it takes effect
        // when Home is next composed.
        composable(CompanionScreen.AudioScreen.route) {
            AudioScreen(
                navController = navController,
                downloadDialogState = dialogState,
                onTopBarStateChange = onTopBarLaunched,
                onPendingNavigation = { tabBarPendingNavigationId = it },
                rootState = rootState,
            )
        }

        composable(CompanionScreen.MovieDetailsScreen.route) {
            MovieDetailsScreen(
                downloadDialogState = dialogState,
                snackBarVisuals = onSnackBarShowed,
                onTopBarStateChange = onTopBarLaunched,
                rootState = rootState,
            )
        }

        composable(CompanionScreen.SettingsScreen.route) {
            SettingsScreen(
                onTopBarStateChange = onTopBarLaunched,
                navController = navController,
                navigationHelper = navigationHelper,
            )
        }

        composable(CompanionScreen.NewsScreen.route) {
            NewsScreen(
                onTopBarStateChange = onTopBarLaunched,
                navController = navController,
                navigationHelper = navigationHelper,
            )
        }

        composable(CompanionScreen.LiveTvScreen.route) {
            LiveTvScreen(
                rootState = rootState,
                downloadDialogState = dialogState,
            )
        }

        composable(CompanionScreen.NewsArticleScreen.route) {
            NewsArticleScreen(
                onTopBarStateChange = onTopBarLaunched,
            )
        }

        composable(CompanionScreen.WeatherScreen.route) {
            WeatherScreen(
                rootState = rootState,
                onTopBarStateChange = onTopBarLaunched,
            )
        }

        composable(CompanionScreen.FlightMapScreen.route) {
            FlightMapScreen(
                rootState = rootState,
                onTopBarStateChange = onTopBarLaunched,
            )
        }

        composable(CompanionScreen.AddFlightScreen.route) {
            AddFlightScreen(
                onTopBarStateChange = onTopBarLaunched,
                navController = navController,
                navigationHelper = navigationHelper,
            )
        }

        // Only SearchScreen and CompanionPairScreen are given onBackPressed.
        composable(CompanionScreen.SearchScreen.route) {
            SearchScreen(
                rootState = rootState,
                onTopBarStateChange = onTopBarLaunched,
                onBackClicked = onBackPressed,
                navController = navController,
                onMediaPlayed = onMediaPlayed,
                navigationHelper = navigationHelper,
            )
        }

        // The pin dialog uses the same dialogState object as the download dialogs on other
        // screens. Only one dialog event is held at a time across all of them.
        composable(CompanionScreen.ParentalControlScreen.route) {
            ParentalControlScreen(
                onTopBarStateChange = onTopBarLaunched,
                pinDialogState = dialogState,
                navController = navController,
                navigationHelper = navigationHelper,
            )
        }

        composable(CompanionScreen.CompanionPairScreen.route) {
            CompanionPairScreen(
                onTopBarStateChange = onTopBarLaunched,
                onBackClicked = onBackPressed,
                downloadDialogState = dialogState,
            )
        }
    }
}
