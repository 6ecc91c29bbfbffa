/*
 * Fills a lazy list with one header item, then one row for each titled entry of details.subList,
 * with thin gray dividers between rows. The header gets the shuffle and play callbacks. Each row
 * is highlighted when its mediaUri equals playingMediaUri. Row taps go to the play and
 * media-status callbacks through remembered action objects.
 */
package com.weltatix.companion.pages.musicplanet.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.weltatix.companion.R
import com.weltatix.companion.assets.gray_200
import com.weltatix.companion.assets.values.unit1
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.pages.components.options.items.MediaOption

class CompanionMusicAlbumLazyContent constructor(
    private val details: MovieDetailsUIModel,
    private val posterWidth: Dp,
    private val posterMinHeight: Dp,
    private val actionContent: @Composable () -> Unit,
    private val dirty: Int,
    private val onShuffleClicked: () -> Unit,
    private val onPlayClicked: (Int) -> Unit,
    private val playingMediaUri: String?,
    private val onMediaStatusChangedListener: (String, String?, String, String?, Boolean) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The header is always the first list item, so each track's lazy-list position is one
            // more than its filtered index.
            item {
                CompanionMusicAlbumItem(
                    posterWidth = posterWidth,
                    posterMinHeight = posterMinHeight,
                    details = details,
                    actionContent = actionContent,
                    onShuffleClicked = onShuffleClicked,
                    onPlayClicked = onPlayClicked
                )(this)
            }

            // Only tracks with a title are listed
            val filteredCastAndCrew = details.subList.filter { it.title.isNotEmpty() }
            items(count = filteredCastAndCrew.size,
                contentType = { filteredCastAndCrew[it]; null }) {
                with(filteredCastAndCrew[it]) {
                    MediaOption(
                        title = title,
                        subTitle = duration,
                        isMediaEnabled = mediaUri == playingMediaUri,
                        artist = artist,
                        mediaActionIcon = if (isFavorite) R.drawable.ic_companion_check else R.drawable.ic_plus_circle,
                        onMediaActionClicked = remember(onMediaStatusChangedListener, this) {
                            // This is remembered against the listener and the track, so the action
                            // is rebuilt only when either of them changes between recompositions.
                            MediaStatusToggleAction(
                                onMediaStatusChangedListener,
                                this
                            )
                        },
                        onItemClicked = remember(onPlayClicked, it) { PlayIndexAction(onPlayClicked, it) },
                        index = it + 1,
                        isEditModeEnabled = false
                    )
                    // No divider follows the last row. With three tracks, dividers appear only
                    // after indexes 0 and 1.
                    if (it != filteredCastAndCrew.size - 1) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(unit1)
                                .background(gray_200)
                        )
                    }
                }
            }
        }
    }
}
