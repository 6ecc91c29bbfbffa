/*
 * Draws a square, rounded placeholder tile with a shimmer effect, shown in place of a category
 * option, with one placeholder image centred and one in the bottom-start corner.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.images.CompanionImage

@Composable
fun ShimmerCategoryOption(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and the padding comes before aspectRatio and
    // background, so the colour and shimmer fill only the inset square and the gap between grid
    // tiles stays clear.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
            .aspectRatio(1f)
            .background(color = chickweed, shape = companionShapes.extraLarge)
            .shimmerLoadingAnimation(), contentAlignment = Alignment.TopStart
    ) {
        CompanionImage(
            modifier = Modifier.align(Alignment.Center),
            icon = R.drawable.bg_placeholder_center_item
        )

        // BottomStart is the bottom-left corner in left-to-right layouts and mirrors in
        // right-to-left ones, and the padding keeps the image off the tile's edge.
        CompanionImage(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
            icon = R.drawable.bg_placeholder_corner_item
        )
    }
}

/**
 * Renders the tile with the default modifier.
 */
@Preview
@Composable
fun ShimmerCategoryOptionPreview() {
    ShimmerCategoryOption()
}
