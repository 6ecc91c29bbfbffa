/*
 * Draws a static loading skeleton for a media detail screen as a vertical stack: a tall rounded
 * card, one centered image, and a bottom row of two images at opposite edges. Every shape and
 * image is tinted with the single contentColor, so callers recolor the whole skeleton through one
 * parameter. The private top card adds shimmerLoadingAnimation after its background, and it is the
 * only part that uses it.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.values.unit200
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.images.CompanionImage

@Composable
fun ShimmerMediaDetailOption(
    modifier: Modifier = Modifier,
    contentColor: Color = chickweed,
) {
    // The caller's modifier comes first in the chain, so anything it adds applies outside this
    // column's own full width and padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(COMPANION_GRID_SPLIT_PADDING_DP),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top
        ShimmerMediaDetailTop(
            contentColor = contentColor
        )

        // Center
        CompanionImage(
            modifier = Modifier
                .padding(COMPANION_GRID_SPLIT_PADDING_DP)
                .width(unit200)
                .align(Alignment.CenterHorizontally),
            icon = R.drawable.bg_placeholder_top_start_item,
            tint = contentColor,
        )

        // Bottom
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A 180° rotation changes only drawing, not layout size, so this copy and the
            // unrotated one beside it take the same width. SpaceBetween pushes them to opposite
            // edges.
            CompanionImage(
                modifier = Modifier
                    .padding(COMPANION_GRID_SPLIT_PADDING_DP)
                    .width(unit200)
                    .rotate(180f),
                icon = R.drawable.bg_placeholder_top_end_item,
                tint = contentColor,
            )
            CompanionImage(
                modifier = Modifier
                    .padding(COMPANION_GRID_SPLIT_PADDING_DP)
                    .width(unit200),
                icon = R.drawable.bg_placeholder_top_end_item,
                tint = contentColor,
            )
        }
    }
}

/**
 * Builds the large rounded card at the top of the skeleton, with two tinted images laid over it.
 */
@Composable
private fun ShimmerMediaDetailTop(
    modifier: Modifier = Modifier,
    contentColor: Color,
) {
    // Padding comes before aspectRatio and background, so the 0.7 ratio and the filled shape cover
    // only the inner area. For example, 350 dp of inner width gives 500 dp of height (350 / 0.7).
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(COMPANION_GRID_SPLIT_PADDING_DP)
            .aspectRatio(0.7f)
            .background (
                color = contentColor,
                shape = companionShapes.extraLarge
            )
            .shimmerLoadingAnimation(),
        contentAlignment = Alignment.TopStart
    ) {
        // remember keeps this list across recompositions instead of rebuilding it each time.
        val placeholders = remember {
            listOf(
                R.drawable.bg_placeholder_center_item to Alignment.Center,
                R.drawable.bg_placeholder_top_end_item to Alignment.TopEnd
            )
        }
        // Each pair is destructured into drawable and alignment. A Box draws its children in list
        // order, so the TopEnd image paints over the centered one wherever they overlap.
        placeholders.forEach { (resId, alignment) ->
            CompanionImage(
                modifier = Modifier.align(alignment).padding(COMPANION_GRID_PADDING_DP),
                icon = resId,
                tint = contentColor
            )
        }
    }
}

@Preview
@Composable
fun ShimmerMediaDetailOptionPreview() {
    // Passes the same color as the default, so the preview matches a call made with no arguments.
    ShimmerMediaDetailOption(contentColor = chickweed)
}
