/*
 * Registers the movie details route with one string argument, mediaUri, and renders
 * CompanionMovieDetailScreen with the root connection state and the shared dialog, snackbar and
 * top bar callbacks.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBarVisuals
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.movies.presentation.CompanionMovieDetailScreen

internal fun NavGraphBuilder.companionMovieDetailEntry(
    rootState: CompanionRootState,
    dialogState: MutableState<CompanionDialogEvent>,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onTopBarLaunched: (TopBarState) -> Unit,
) = composable(
    route = CompanionScreen.MovieDetailsScreen.route,
    arguments = listOf(navArgument("mediaUri") { type = NavType.StringType }),
) {
    // Holds the mediaUri route argument, or null when the bundle or the argument is absent.
    val streamingProgramUrl = it.arguments?.getString("mediaUri")
    // Unlike the category entry, there is no empty-string fallback: without a mediaUri this
    // destination composes nothing, so the detail screen never receives a missing URI.
    if (streamingProgramUrl != null) {
        CompanionMovieDetailScreen(
            dialogState = dialogState,
            connectionState = rootState.connectionState,
            mediaUri = streamingProgramUrl,
            shimmerType = ShimmerType.DETAIL,
            onSnackBarShowed = onSnackBarShowed,
            onTopBarLaunched = onTopBarLaunched,
        )
    }
}
