/*
 * Fills a lazy grid with one tile per channel from a successful channel-list state, followed by a
 * trailing spacer padded for the navigation bar. Clicking a tile stores the channel in
 * selectedChannel and opens the bottom sheet by setting showBottomSheet to true. The play and
 * close actions in this package take states of these same types and later read and reset them.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.LiveTvInfo
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvChannelListState
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvScreenState
import com.weltatix.companion.pages.media.MediaPreviewOptions
import com.weltatix.companion.pages.media.presentation.horizontal.HorizontalMediaListItem

internal class ChannelGridBuilder(
    private val state: CompanionLiveTvScreenState,
    private val colorPaletteMediaItem: ColorPaletteMediaItem,
    private val selectedChannel: MutableState<LiveTvInfo?>,
    private val showBottomSheet: MutableState<Boolean>,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Precondition: channelListState must be Success whenever the grid is built, because any
        // other state makes this cast throw ClassCastException.
        val channelList = (state.channelListState as CompanionLiveTvChannelListState.Success).channelList

        // Each tile uses the channel uri as both unique id and media uri, has an empty category,
        // and turns off badge, edit mode and see-more. On click, the channel is rebuilt from the
        // reported title and assetUrl with customFetcher set to null. For example, a tile titled
        // News with assetUrl u selects LiveTvInfo(uri = u, channelName = News, customFetcher =
        // null). Both values must be non-null, or the !! checks throw.
        grid.items(channelList) { channel ->
            HorizontalMediaListItem(
                false,
                contentScale = ContentScale.FillBounds,
                mediaInfo = MediaInfoUIModel(
                    uniqueId = channel.uri,
                    mediaUri = channel.uri,
                    categoryInfo = CategoryInfo("", "", "", ""),
                    title = channel.channelName,
                    mediaType = MediaType.LIVE_TV,
                    customFetcher = channel.customFetcher,
                ),
                colorPaletteMediaItem = colorPaletteMediaItem,
                mediaPreviewOptions = MediaPreviewOptions(
                    isBadgeNeeded = false,
                    isEditModeEnabled = false,
                    isSeeMoreEnabled = false,
                ),
                onMediaClicked = { _: String?, title: String?, assetUrl: String?, _: MediaType? ->
                    selectedChannel.value = LiveTvInfo(uri = assetUrl!!, channelName = title!!, customFetcher = null)
                    showBottomSheet.value = true
                },
            )
        }
        // Trailing item after the channel list
        grid.item { Spacer(modifier = Modifier.navigationBarsPadding()) }
    }
}
