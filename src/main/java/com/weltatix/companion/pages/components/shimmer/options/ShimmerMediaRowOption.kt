package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.images.CompanionImage

/**
 * A media item shimmer row is generated according to the Media Row Option structure.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param contentColor The content color for drawable resources.
 * @param shimmerColor The shimmer color used in the shimmer loading animation.
 */
@Composable
fun ShimmerMediaRowItem(
    modifier: Modifier = Modifier,
    contentColor: Color = chickweed,
    shimmerColor: Color = white
) = Box(
    modifier
        .fillMaxWidth()
        .padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
        .aspectRatio(0.7f)
        .background(
            contentColor,
            companionShapes.extraLarge
        )
        .shimmerLoadingAnimation(color = shimmerColor),
    contentAlignment = Alignment.TopStart
) {
    // remember builds this fixed list of drawable and alignment pairs once and reuses it on
    // recomposition. The second drawable is placed at TopEnd.
    remember {
        listOf(
            R.drawable.bg_placeholder_center_item to Alignment.Center,
            R.drawable.bg_placeholder_top_end_item to Alignment.TopEnd
        )
    }.forEach { pair ->
        CompanionImage(
            modifier = Modifier
                .align(pair.second)
                .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
            icon = pair.first,
            tint = contentColor
        )
    }
}

/**
 * A media item shimmer row is generated according to the Media Row Option structure.
 *
 * @param contentColor The content color for drawable resources.
 * @param shimmerColor The shimmer color used in the shimmer loading animation.
 */
@Composable
private fun ShimmerMediaRow(
    contentColor: Color,
    shimmerColor: Color
) =
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both items take weight(1f), so each gets half the row width. With aspectRatio(0.7f)
        // after the padding, a 140 wide area inside the padding is 200 tall.
        repeat(2) {
            ShimmerMediaRowItem(
                Modifier.weight(1f), contentColor, shimmerColor
            )
        }
    }

/**
 * Shimmer component that covers the product row option structure that mimics the media rows.
 *
 * @param contentColor The content color for drawable resources.
 * @param shimmerColor The shimmer color used in the shimmer loading animation.
 */
@Composable
internal fun ShimmerMediaRowOption(contentColor: Color, shimmerColor: Color) {
    // The bottom padding uses COMPANION_GRID_PADDING_DP, while the other three sides use the split
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                top = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                end = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                bottom = CompanionConstants.COMPANION_GRID_PADDING_DP
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompanionImage(
                modifier = Modifier.align(Alignment.CenterVertically),
                icon = R.drawable.bg_placeholder_corner_item,
                tint = contentColor
            )
            // The weighted spacer takes all remaining width, which pushes the second placeholder
            // to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            CompanionImage(
                icon = R.drawable.bg_placeholder_corner_item, tint = contentColor
            )
        }

        // The two media placeholders are drawn below the header row of corner placeholders.
        ShimmerMediaRow(contentColor, shimmerColor)
    }
}

/**
 * Preview for the ShimmerMediaRowOption function.
 */
@Composable
fun ShimmerMediaRowOptionPreview() = ShimmerMediaRowOption(chickweed, white)
