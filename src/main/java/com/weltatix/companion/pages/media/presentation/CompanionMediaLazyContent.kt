/*
 * Supplies a lazy list's content as an object: the class is a function of LazyListScope, so an
 * instance can be passed where a lazy column expects its content block. Every row gets the same
 * favorites, preview options, color palette and callbacks, while the rows and the preview flag are
 * read from the state each time the content is built.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.media.MediaPreviewOptions
import com.weltatix.companion.pages.media.presentation.horizontal.HorizontalMediaList
import com.weltatix.companion.pages.media.viewmodel.CompanionMediaState

/**
 * Header item followed by one horizontal media list per row of the media stack.
 */
class CompanionMediaLazyContent(
    private val state: CompanionMediaState,
    private val headerContent: @Composable () -> Unit,
    private val favorites: List<String>,
    private val mediaPreviewOptions: MediaPreviewOptions,
    private val onSeeMoreClicked: (String, String?) -> Unit,
    private val colorPaletteMediaItem: ColorPaletteMediaItem,
    private val onRemoveMediaClicked: (MediaInfoUIModel) -> Unit,
    private val onMediaClicked: (String?, String?, String?, MediaType?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The header always sits at index 0, so each row's list position is its mediaStack index
        // plus one.
        lazyColumn.item { headerContent() }
        // Each inner list of mediaStack becomes one row; an empty stack leaves only the header. No
        // key is given, so rows are identified by position.
        lazyColumn.items(state.mediaStack) { mediaItems ->
            HorizontalMediaList(
                isPreviewModeEnabled = state.isPreviewModeEnabled,
                favorites = favorites,
                mediaList = mediaItems,
                mediaPreviewOptions = mediaPreviewOptions,
                onSeeMoreClicked = onSeeMoreClicked,
                colorPaletteMediaItem = colorPaletteMediaItem,
                onRemoveMediaClicked = onRemoveMediaClicked,
                onMediaClicked = onMediaClicked,
            )
        }
    }

}
