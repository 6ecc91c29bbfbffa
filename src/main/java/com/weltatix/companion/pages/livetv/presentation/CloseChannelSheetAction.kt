/*
 * A no-argument callback that hides the bottom sheet by setting its flag to false and clears the
 * selected channel to null, without starting playback.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.runtime.MutableState
import com.weltatix.companion.model.LiveTvInfo

internal class CloseChannelSheetAction(
    private val showBottomSheet: MutableState<Boolean>,
    private val selectedChannel: MutableState<LiveTvInfo?>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
        selectedChannel.value = null
    }
}
