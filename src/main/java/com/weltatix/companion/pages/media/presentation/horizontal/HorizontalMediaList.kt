/*
 * Draws one media category as a header row above a single horizontally scrolling row of items. The
 * header title is taken from the first item's category title, or else from its media type title
 * passed through CompanionModule.keyToText. A "see more" link can send the first item's category
 * id and that same title back to the caller. Every item is drawn by HorizontalMediaListItem, which
 * gets the shared preview options, colour palette and callbacks, plus a badge flag worked out from
 * the favorites list.
 */
package com.weltatix.companion.pages.media.presentation.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit64
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.media.MediaPreviewOptions

/**
 * The favorites list holds media URIs, which are matched against each item's mediaUri.
 * onRemoveMediaClicked defaults to doing nothing, so callers that never remove media can leave it
 * out.
 */
@Composable
internal fun HorizontalMediaList(
    isPreviewModeEnabled: Boolean,
    favorites: List<String>,
    mediaList: List<MediaInfoUIModel>,
    mediaPreviewOptions: MediaPreviewOptions,
    onSeeMoreClicked: (oder: String, title: String?) -> Unit,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    onRemoveMediaClicked: (mediaInfo: MediaInfoUIModel) -> Unit = {},
    onMediaClicked: (
        fileUri: String?,
        fileName: String?,
        mediaId: String?,
        type: MediaType?,
        ) -> Unit
) {
    Column(
        modifier = Modifier.padding(bottom = unit64),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = unit40),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // orEmpty turns a missing category title into an empty string, so this value can only
            // become null through the fallback below. For example, an empty mediaList gives ""
            // here, then null from the fallback, and no title is drawn.
            var categoryTitle: String? = mediaList.firstOrNull()?.categoryInfo?.categoryTitle.orEmpty()

            if (categoryTitle.isNullOrEmpty()) {
                // This is null whenever the first item is missing or has no media type title.
                categoryTitle = mediaList.firstOrNull()?.mediaType?.title?.let { CompanionModule.keyToText(it) }
            }

            // When no title could be resolved, the Text is skipped and the header row holds at
            // most the "see more" link.
            categoryTitle?.let {
                Text(
                    text = it,
                    color = colorPaletteMediaItem.colorOfSeeMoreTitle,
                    textAlign = TextAlign.Center,
                    style = companionTypography.titleMedium
                )
            }

            // "See more" is offered only when the list holds exactly 10 items
            if (mediaPreviewOptions.isSeeMoreEnabled && mediaList.size == 10) {
                Row(
                    modifier = Modifier
                        .noRippleClickable {
                                // The click does nothing if the first item has no category id. The
                                // title passed on is the resolved header title, which may come
                                // from the media type fallback or be null.
                                mediaList.firstOrNull()?.categoryInfo?.categoryId?.let {
                                onSeeMoreClicked(
                                    it,
                                    categoryTitle,
                                )
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = CompanionModule.keyToText(R.string.see_more),
                        color = colorPaletteMediaItem.colorOfSeeMore,
                        style = companionTypography.titleSmall
                    )

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_companion_more_navigate),
                        contentDescription = "",
                        modifier = Modifier.padding(start = unit10),
                        tint = colorPaletteMediaItem.colorOfSeeMore,
                    )
                }
            }
        }

        // GridCells.Fixed(1) keeps every item in one row, so the grid scrolls sideways.
        // aspectRatio(1.5f) makes the height the width divided by 1.5, so a width of 360 gives a
        // height of 240.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            horizontalArrangement = Arrangement.spacedBy(unit20),
            verticalArrangement = Arrangement.spacedBy(unit20),
        ) {
            // Each item shows the favorite badge only when its mediaUri exactly equals an entry in
            // favorites. The check scans the whole favorites list once per item drawn.
            items(mediaList) { media ->
                HorizontalMediaListItem(
                    isPreviewModeEnabled = isPreviewModeEnabled,
                    mediaInfo = media,
                    isBadgeNeeded = favorites.contains(media.mediaUri),
                    mediaPreviewOptions = mediaPreviewOptions,
                    colorPaletteMediaItem = colorPaletteMediaItem,
                    onMediaClicked = onMediaClicked,
                    onRemoveMediaClicked = onRemoveMediaClicked,
                )
            }
        }
    }
}
