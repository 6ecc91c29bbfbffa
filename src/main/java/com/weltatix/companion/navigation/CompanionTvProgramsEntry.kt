/*
 * Registers the TV programs route with a mediaUri string argument and renders
 * CompanionTvProgramsScreen with the root connection state and the shared dialog, snackbar and top
 * bar callbacks.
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
import com.weltatix.companion.pages.tvprograms.presentation.CompanionTvProgramsScreen

internal fun NavGraphBuilder.companionTvProgramsEntry(
    rootState: CompanionRootState,
    dialogState: MutableState<CompanionDialogEvent>,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onTopBarLaunched: (TopBarState) -> Unit,
) = composable(
    route = CompanionScreen.TvProgramsScreen.route,
    arguments = listOf(navArgument("mediaUri") { type = NavType.StringType }),
) {
    // Null when the bundle or the mediaUri argument is absent.
    val streamingProgramUrl = it.arguments?.getString("mediaUri")
    // Without a mediaUri the destination composes nothing, so the screen never receives a missing
    // URI.
    if (streamingProgramUrl != null) {
        // The argument is passed under the parameter name tvProgramsMediaUri rather than mediaUri,
        // unlike the movie and album entries.
        CompanionTvProgramsScreen(
            dialogState = dialogState,
            connectionState = rootState.connectionState,
            tvProgramsMediaUri = streamingProgramUrl,
            shimmerType = ShimmerType.DETAIL,
            onSnackBarShowed = onSnackBarShowed,
            onTopBarLaunched = onTopBarLaunched,
        )
    }
}
