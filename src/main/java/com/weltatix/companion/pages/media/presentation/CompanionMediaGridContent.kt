/*
 * Adds the media page's content to a two-column lazy grid. For favorite root categories it first
 * adds a full-width title row, then one HorizontalMediaListItem per entry in the first list of
 * state.mediaStack, then spinner placeholders while state.isHiddenLoading is set. All three parts
 * read mediaStack.first(), so the stack needs an entry before this runs.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.navigation.CompanionRootCategory
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.media.MediaPreviewOptions
import com.weltatix.companion.pages.media.presentation.horizontal.HorizontalMediaListItem
import com.weltatix.companion.pages.media.viewmodel.CompanionMediaState

internal fun LazyGridScope.companionMediaGridContent(
    rootCategory: CompanionRootCategory?,
    state: CompanionMediaState,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    favorites: List<String>,
    mediaPreviewOptions: MediaPreviewOptions,
    onMediaClicked: (String?, String?, String?, MediaType?) -> Unit,
    onRemoveMediaClicked: (MediaInfoUIModel) -> Unit,
) {
    if (rootCategory?.isFavorite() == true) {
        // Title row spanning both grid columns
        item(span = { GridItemSpan(2) }) {
            // The title comes from the first media item, so an empty list draws no text, but the
            // spanning item is still added.
            val model = state.mediaStack.first().firstOrNull()
            if (model != null) {
                // An empty categoryTitle falls back to the media type's title passed through
                // CompanionModule.keyToText; a null type or title leaves it null and the Text is
                // skipped.
                val categoryTitle = model.categoryInfo.categoryTitle.ifEmpty {
                    model.mediaType?.title?.let { CompanionModule.keyToText(it) }
                }
                if (categoryTitle != null) {
                    Text(
                        text = categoryTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = unit40),
                        color = colorPaletteMediaItem.colorOfSeeMoreTitle,
                        textAlign = TextAlign.Start,
                        style = companionTypography.titleMedium,
                    )
                }
            }
        }
    }
    val mediaItems = state.mediaStack.first()
    items(
        count = mediaItems.size,
        contentType = ItemKeyLookup(NullItemKey, mediaItems),
    ) { index ->
        val model = mediaItems[index]
        HorizontalMediaListItem(
            state.isPreviewModeEnabled,
            model,
            favorites.contains(model.mediaUri),
            mediaPreviewOptions,
            colorPaletteMediaItem = colorPaletteMediaItem,
            onMediaClicked = onMediaClicked,
            onRemoveMediaClicked = onRemoveMediaClicked,
        )
    }
    // Example: 10 media items add 6 spinners, giving 16 cells in eight full rows; 11 items add 7,
    // giving 18.
    if (state.isHiddenLoading) {
        // Placeholder count keeps the two-column rows filled
        items(if (state.mediaStack.first().size % 2 == 0) 6 else 7) {
            CircularProgressIndicator()
        }
    }
}
