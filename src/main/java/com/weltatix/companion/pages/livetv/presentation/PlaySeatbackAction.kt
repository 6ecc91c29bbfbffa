/*
 * Plays the selected channel as live TV at the seatback location, then hides the bottom sheet and
 * clears the selection.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.runtime.MutableState
import com.weltatix.companion.model.LiveTvInfo
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.livetv.PlaybackLocation

internal class PlaySeatbackAction(
    private val showBottomSheet: MutableState<Boolean>,
    private val selectedChannel: MutableState<LiveTvInfo?>,
    private val onPlayClicked: (
        mediaUrl: String,
        location: PlaybackLocation,
        mediaType: MediaType,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The url must be taken before selectedChannel is set to null below. When nothing is
        // selected, onPlayClicked is skipped and the sheet is hidden anyway.
        selectedChannel.value?.uri?.let { url ->
            onPlayClicked(url, PlaybackLocation.SEATBACK, MediaType.LIVE_TV)
        }
        showBottomSheet.value = false
        selectedChannel.value = null
    }
}
