/*
 * Registers the audio route in a navigation graph and renders CompanionAudioScreen with values
 * read from the root state each time the destination composes. Its create-playlist callback is a
 * CompanionAudioPopBackAction built from the passed controller and pending-id state, so pressing
 * it pops back to the start destination and sets the shared pending tab bar id.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.pages.audios.presentation.CompanionAudioScreen
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.TopBarState

/**
 * The return value is the builder's composable call, so calling this only adds the destination to
 * the graph; the screen is composed later, when the route is navigated to.
 */
internal fun NavGraphBuilder.companionAudioEntry(
    rootState: CompanionRootState,
    dialogState: MutableState<CompanionDialogEvent>,
    onTopBarLaunched: (TopBarState) -> Unit,
    navController: NavHostController,
    tabBarPendingNavigationIdDelegate: MutableState<String?>,
) = composable(route = CompanionScreen.AudioScreen.route) {
    // playingMediaUri is null when playingMedia is null. A new CompanionAudioPopBackAction
    // instance is made on each recomposition.
    CompanionAudioScreen(
        connectionState = rootState.connectionState,
        playingMediaUri = rootState.playingMedia?.mediaUri,
        shimmerType = ShimmerType.MUSIC_DETAIL,
        onTopBarLaunched = onTopBarLaunched,
        dialogState = dialogState,
        onCreatePlaylistClicked = CompanionAudioPopBackAction(navController, tabBarPendingNavigationIdDelegate),
    )
}
