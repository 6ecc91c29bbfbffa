/*
 * Registers the music album route with a mediaUri string argument and renders
 * CompanionMusicAlbumScreen. Besides the connection state and the shared callbacks, it passes the
 * URI of the root state's playing media.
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
import com.weltatix.companion.pages.musicplanet.presentation.CompanionMusicAlbumScreen

internal fun NavGraphBuilder.companionMusicAlbumEntry(
    rootState: CompanionRootState,
    dialogState: MutableState<CompanionDialogEvent>,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onTopBarLaunched: (TopBarState) -> Unit,
) = composable(
    route = CompanionScreen.MusicAlbumScreen.route,
    arguments = listOf(navArgument("mediaUri") { type = NavType.StringType }),
) {
    // Null when the bundle or the mediaUri argument is absent.
    val streamingProgramUrl = it.arguments?.getString("mediaUri")
    // Without a mediaUri the destination composes nothing, so the album screen is only shown for a
    // given URI.
    if (streamingProgramUrl != null) {
        // playingMediaUri is read from the root state on each composition and is null when
        // playingMedia is null.
        CompanionMusicAlbumScreen(
            dialogState = dialogState,
            connectionState = rootState.connectionState,
            mediaUri = streamingProgramUrl,
            playingMediaUri = rootState.playingMedia?.mediaUri,
            shimmerType = ShimmerType.MUSIC_DETAIL,
            onSnackBarShowed = onSnackBarShowed,
            onTopBarLaunched = onTopBarLaunched,
        )
    }
}
