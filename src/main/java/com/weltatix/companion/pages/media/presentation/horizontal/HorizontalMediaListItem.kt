/*
 * Renders one tappable card for a horizontal media list: an image, a one-line title, an optional
 * subtitle, an optional favorite badge and an edit-mode remove button. The outer Box records its
 * own measured width in remembered state after layout. The badge and remove button are composed
 * only once that width is non-zero, so they appear on a recomposition after the first layout. A
 * tap on the card reports four fields of the model, while the remove icon passes back the whole
 * model.
 */
package com.weltatix.companion.pages.media.presentation.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import coil.fetch.Fetcher
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit12
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import com.weltatix.companion.pages.media.MediaPreviewOptions

/**
 * Card item of a horizontal media list.
 */
@Composable
fun HorizontalMediaListItem(
    isPreviewModeEnabled: Boolean,
    mediaInfo: MediaInfoUIModel,
    isBadgeNeeded: Boolean = false,
    mediaPreviewOptions: MediaPreviewOptions,
    contentScale: ContentScale = ContentScale.FillBounds,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    onMediaClicked: (String?, String?, String?, MediaType?) -> Unit,
    onRemoveMediaClicked: (mediaInfoUIModel: MediaInfoUIModel) -> Unit = {}
) {
    // Measured card width in pixels divided by density, e.g. 432 px at density 3 gives 144; 0
    // means not measured yet and hides the badge and remove icon.
    var parentWidth by remember {
        mutableFloatStateOf(0f)
    }
    // Starts at 1 and is replaced on every layout pass with density times 1.43, e.g. 4.29 at
    // density 3.
    var widthRatio by remember {
        mutableFloatStateOf(1f)
    }
    // Raw pixels-per-dp factor, used to turn the measured pixel width into dp.
    val density = LocalDensity.current.density

    // aspectRatio 0.6 makes the height the width divided by 0.6, so a 144 dp wide card is 240 dp
    // tall; the whole box, padding included, is the click target.
    Box(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                parentWidth = coordinates.size.width.div(density)
                widthRatio = density * 1.43f
            }
            .fillMaxWidth()
            .aspectRatio(ratio = 0.6f)
            .noRippleClickable {
                // Arguments go in a fixed order (sub-category id, URI, title, type), and the
                // receiver's lambda must read them in that order.
                onMediaClicked(
                    mediaInfo.categoryInfo.subCategoryId,
                    mediaInfo.mediaUri,
                    mediaInfo.title,
                    mediaInfo.mediaType
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // With transparent colors and zero elevation, the Card adds no background or shadow; its
        // visible effect here is the unit12 inset.
        androidx.compose.material.Card(
            modifier = Modifier
                .padding(unit12),
            backgroundColor = transparent,
            contentColor = transparent,
            elevation = unit0
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the image area whatever height the column has left after the
                // title and subtitle rows.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The image request is keyed by the model's uniqueId and loaded through its
                    // own fetcher, then clipped to the extraLarge shape.
                    CompanionAsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(companionShapes.extraLarge),
                        fetcher = mediaInfo.customFetcher,
                        type = mediaInfo.mediaType,
                        data = mediaInfo.uniqueId,
                        contentScale = contentScale
                    )

                    // Either flag turns the badge on; its size is parentWidth / 2.1 treated as dp,
                    // e.g. 144 gives about 68.6 dp.
                    if ((isBadgeNeeded || mediaPreviewOptions.isBadgeNeeded) && parentWidth != 0f) {
                        CompanionIcon(
                            modifier = Modifier
                                .padding(unit10)
                                .size(Dp(parentWidth.div(2.1f)))
                                .align(Alignment.TopEnd),
                            icon = R.drawable.ic_favorite_filled,
                            tint = Color.Unspecified
                        )
                    }
                }
                Text(
                    text = mediaInfo.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = unit10),
                    color = colorPaletteMediaItem.colorOfTitle,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = companionTypography.displaySmall,
                )
                // A null media type hides the subtitle too, because null == false is false, so it
                // shows only for known non-game types with a non-null subtitle.
                if (mediaInfo.mediaType?.isGame() == false && mediaInfo.subtitle != null)
                    Text(
                        text = mediaInfo.subtitle,
                        modifier = Modifier
                            .padding(bottom = unit10)
                            .fillMaxWidth(),
                        color = colorPaletteMediaItem.colorOfSubtitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = companionTypography.labelSmall
                    )
            }
        }
        // Declared after the Card, so the remove icon draws on top at the top-start corner, and
        // only in edit mode when not previewing and once the width is known.
        if (mediaPreviewOptions.isEditModeEnabled && !isPreviewModeEnabled && parentWidth != 0f) {
            Box(modifier = Modifier.align(Alignment.TopStart)) {
                CompanionIcon(
                    modifier = Modifier
                        .align(Alignment.TopStart),
                    icon = R.drawable.ic_close_circle,
                    tint = Color.Unspecified,
                    onClick = {
                        onRemoveMediaClicked(mediaInfo)
                    }
                )
            }
        }
    }
}

/**
 * Divides a pixel value by the current density, e.g. 300f at density 2 gives 150 dp; it must be
 * composable because it reads LocalDensity.
 */
@Composable
private fun Float.toDp(): Dp {
    val density = LocalDensity.current.density
    return Dp(this / density)
}

@PreviewLightDark
@Composable
fun MultimediaSmallCardItemPreview() {
    // Uses empty ids and a fetcher factory that returns null for every request, with both badge
    // flags set.
    HorizontalMediaListItem(
        isPreviewModeEnabled = true,
        mediaInfo = MediaInfoUIModel(
            uniqueId = "",
            customFetcher = Fetcher.Factory { _, _, _ -> null },
            mediaType = MediaType.MOVIE,
            subtitle = "2s 34dk",
            mediaUri = "movie",
            categoryInfo = CategoryInfo("", "", "", ""),
            title = ""
        ),
        isBadgeNeeded = true,
        mediaPreviewOptions = MediaPreviewOptions(
            isBadgeNeeded = true,
            isSeeMoreEnabled = false,
            isEditModeEnabled = false
        ),
        colorPaletteMediaItem = ColorPaletteMediaItem(),
        onMediaClicked = { _, _, _, _ -> }
    )
}
