/*
 * Renders one audio list row as a swipeable media option, serving as the composable item lambda
 * that a list calls with a column scope, item, index and playing flag. The row's look comes from
 * the captured playing URI and screen state, and clicks, media actions and swipes go to the
 * captured callbacks with this item or its index.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weltatix.companion.R
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioState
import com.weltatix.companion.pages.components.options.items.SwipeableMediaOption

/**
* Lambda for the items inside content
* **/
internal class CompanionAudioContentItemLambda(
    private val playingMediaUri: String?,
    private val state: CompanionAudioState,
    private val onPlayClicked: (Int) -> Unit,
    private val dirty: Int,
    private val onMediaActionClicked: (String?, String, String?) -> Unit,
    private val onItemSwiped: (MediaInfoUIModel) -> Unit
) : @Composable (ColumnScope, MediaInfoUIModel, Int, Boolean) -> Unit {

    @Composable
    override fun invoke(
        itemScope: ColumnScope,
        item: MediaInfoUIModel,
        index: Int,
        isPlaying: Boolean
    ) {
        // The shown number is one-based, so index 0 displays 1. Edit mode is on whenever preview
        // mode is off. The click handler is remembered with onPlayClicked and index as keys, so it
        // is rebuilt only when one of them changes.
        SwipeableMediaOption(
            title = item.title,
            index = index + 1,
            subTitle = item.duration.orEmpty(),
            artist = item.artist,
            isEditModeEnabled = !state.isPreviewModeEnabled,
            isMediaEnabled = item.mediaUri == playingMediaUri,
            mediaActionIcon = R.drawable.ic_drap_and_drop,
            onItemClicked = remember(onPlayClicked, index) { PlayItemAction(onPlayClicked, index) },
            onMediaActionClicked = MediaActionAction(onMediaActionClicked, item),
            onItemSwiped = { onItemSwiped(item) }
        )
    }
}
