/*
 * Draws one row of a vertical media list: a cover image on the left, and on the right the title
 * above a row of short detail labels. The labels are chosen by media type before layout. The row
 * measures its own width once it is positioned and stores the result in state. That state sets the
 * image width, so the image takes its size from the measured row.
 */
package com.weltatix.companion.pages.media.presentation.vertical

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.fetch.Fetcher
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray_800
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.divider.CompanionVerticalDivider
import com.weltatix.companion.pages.components.images.CompanionAsyncImage

/**
 * Compared by exact string equality, so only this precise text counts as a zero duration.
 */
private const val ZERO_DURATION = "00:00:00"

@Composable
internal fun VerticalMediaListItem(
    mediaInfo: MediaInfoUIModel,
    modifier: Modifier = Modifier
) {
    // Empty strings are never kept, so every entry reaches the label row as non-empty text.
    val details: List<String> =
        when {
            // For video entertainment the rating comes first, then the subtitle, and the subtitle
            // is kept only when the duration is not the zero value.
            mediaInfo.mediaType?.isVideoEntertainment() == true -> {
                buildDetailsFor(
                    mediaInfo.ratingDescription,
                    mediaInfo.subtitle,
                    mediaInfo.duration
                )
            }

            // Games show the genre, then the rating, with no duration check, and empty values are
            // dropped.
            mediaInfo.mediaType?.isGame() == true -> {
                listOfNotNull(
                    mediaInfo.genre,
                    mediaInfo.ratingDescription
                ).filter { it.isNotEmpty() }
            }

            else -> {
                // Other types, including a null media type, show the genre, then the subtitle
                // gated by duration.
                buildDetailsFor(
                    mediaInfo.genre,
                    mediaInfo.subtitle,
                    mediaInfo.duration
                )
            }
        }
    // Holds the image width in dp, not a ratio. It starts at 1, so the image is 1dp wide until the
    // row has been positioned once. Writing it recomposes the item at the new width.
    var widthRatio by remember { mutableFloatStateOf(1f) }
    val density = LocalDensity.current.density

    // Image width in dp is the row width in dp divided by 4.5
    val onPositioned = remember(density) {
        { coordinates: LayoutCoordinates ->
            val currentWidth = coordinates.size.width / density
            // For example, a 1080px row at density 3 is 360dp wide, which gives an image 80dp
            // wide. With the 0.8 aspect ratio the image is then 100dp tall.
            val target = currentWidth / 4.5f
            widthRatio = target
        }
    }

    // The positioning callback runs after layout, so the first frame draws the narrow image and
    // the next frame redraws it at the measured width.
    Row(
        modifier = modifier
            .padding(vertical = unit20)
            .fillMaxWidth()
            .onGloballyPositioned(onPositioned),
        verticalAlignment = Alignment.Top
    ) {
        // FillBounds stretches the loaded image to the width-derived box, ignoring the source
        // aspect ratio.
        CompanionAsyncImage(
            modifier = Modifier
                .width(widthRatio.dp)
                .aspectRatio(0.8f)
                .clip(shape = companionShapes.extraLarge),
            contentScale = ContentScale.FillBounds,
            data = mediaInfo.uniqueId,
            fetcher = mediaInfo.customFetcher,
            type = mediaInfo.mediaType
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = unit40),
            verticalArrangement = Arrangement.spacedBy(unit10),
            horizontalAlignment = Alignment.Start
        ) {

            // Long titles stop at two lines and end in an ellipsis.
            Text(
                text = mediaInfo.title,
                style = companionTypography.titleMedium,
                color = gray_800,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The label row is left out entirely when no details survive, so no empty row adds its
            // top padding.
            if (details.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(top = unit10)
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.Top
                ) {
                    details.forEachIndexed { index, text ->

                        text.takeIf { it.isNotEmpty() }?.let {
                            // The last position is taken from the full details list, and that list
                            // holds no empty entries, so the last label drawn is always the last
                            // entry.
                            val isLast = index == details.lastIndex
                            CompanionVerticalDivider(
                                text = it,
                                style = companionTypography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                                thickness = unit2,
                                isLastItem = isLast,
                                color = if (isLast) gray_800.copy(0.7f) else gray_800
                            )
                        }
                    }
                }
            }

        }
    }
}

// The language is only shown when a non-zero duration is known
private fun buildDetailsFor(
    genre: String?,
    language: String?,
    duration: String? = ZERO_DURATION
): List<String> {
    val details = mutableListOf<String>()
    genre?.takeIf { it.isNotEmpty() }?.let { details.add(it) }

    // The duration is only used as a gate here and is never added as a label.
    language?.takeIf { it.isNotEmpty() && duration != ZERO_DURATION }
        ?.let { details.add(it) }
    return details
}


/**
 * Renders a movie-type item whose fetcher factory returns null for every request, with a non-zero
 * duration string.
 */
@Preview(showBackground = true)
@Composable
fun VerticalMediaListItemPreview() {
    VerticalMediaListItem(
        MediaInfoUIModel(
            categoryInfo = CategoryInfo("", "", "", ""),
            customFetcher = Fetcher.Factory<Uri> { _, _, _ -> null },
            uniqueId = "",
            mediaUri = null,
            title = "",
            mediaType = MediaType.fromType("movie"),
            duration = "2s 34dk"
        )
    )
}
