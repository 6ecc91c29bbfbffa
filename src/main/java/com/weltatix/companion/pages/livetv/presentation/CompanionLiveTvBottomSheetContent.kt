/*
 * Lays out the live TV sheet for the channel held in selectedChannel: a title taken from that
 * channel, a fixed description, then a seatback button and a device button. The caller owns both
 * MutableState holders. The buttons reach them only through PlaySeatbackAction and
 * PlayDeviceAction, which get the same sheet flag, channel holder and onPlayClicked callback.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.model.LiveTvInfo
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.buttons.THYButton
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.livetv.PlaybackLocation
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvScreenState

/**
 * Sheet for the selected channel: its name, the sheet description and one button per playback
 * location. Each button plays the channel there and closes the sheet.
 */
@Composable
internal fun CompanionLiveTvBottomSheetContent(
    state: CompanionLiveTvScreenState,
    item: ColorPaletteMediaItem,
    selectedChannel: MutableState<LiveTvInfo?>,
    onPlayClicked: (
        mediaUrl: String,
        location: PlaybackLocation,
        mediaType: MediaType,
    ) -> Unit,
    showBottomSheet: MutableState<Boolean>,
) {
    // The column fills the width with the grid padding around it. spacedBy puts the same split gap
    // between the title, the description and the buttons, with no gap before the first row or
    // after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(COMPANION_GRID_PADDING_DP),
        verticalArrangement = Arrangement.spacedBy(COMPANION_GRID_SPLIT_PADDING_DP),
    ) {
        // The state's value is read during composition, so a change of channel recomposes the
        // title. With no channel selected the title is left out and the description becomes the
        // first row.
        selectedChannel.value?.let { channel ->
            Text(
                text = channel.channelName,
                color = item.colorOfTitle,
                style = companionTypography.titleLarge,
            )
        }
        // The text comes from CompanionModule.keyToText with a resource id, the same lookup the
        // button labels use.
        Text(
            text = CompanionModule.keyToText(R.string.live_tv_sheet_description),
            color = item.colorOfSubtitle,
            style = companionTypography.bodyMedium,
        )
        // isButtonEnable is fixed to true, so this button can be pressed even while
        // selectedChannel holds null.
        THYButton(
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = remember(showBottomSheet, selectedChannel, onPlayClicked) {
                // remember is keyed on the holder objects and the callback, not on their values.
                // The action is kept across recompositions and rebuilt only when one of the three
                // is replaced.
                PlaySeatbackAction(showBottomSheet, selectedChannel, onPlayClicked)
            },
            buttonText = CompanionModule.keyToText(PlaybackLocation.SEATBACK.text),
            isButtonEnable = true,
        )
        THYButton(
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = remember(showBottomSheet, selectedChannel, onPlayClicked) {
                // The keys match the seatback action, so this action is rebuilt under the same
                // conditions.
                PlayDeviceAction(showBottomSheet, selectedChannel, onPlayClicked)
            },
            buttonText = CompanionModule.keyToText(PlaybackLocation.DEVICE.text),
            isButtonEnable = true,
        )
    }
}
