/*
 * Connects the overlay's play/pause, next and previous buttons directly to the view model's
 * matching calls.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvViewModel

@Composable
internal fun CompanionLiveTvOverlayView(
    vm: CompanionLiveTvViewModel,
    activity: ComponentActivity,
) {
    // Only back also takes the activity, so it goes through ReleasePlayerAction instead of a view
    // model lambda.
    MediaPlayerControls(
        onBackPressed = ReleasePlayerAction(vm, activity),
        onPlayPause = { vm.togglePlayPause() },
        onNext = { vm.playNext() },
        onPrevious = { vm.playPrevious() },
    )
}
