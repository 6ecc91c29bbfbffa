/*
 * Draws a loading placeholder for a horizontal list: a full-width box with a fixed 2.2
 * width-to-height ratio, filled with chickweed in the extraLarge shape and animated by
 * shimmerLoadingAnimation, with placeholder drawables laid over it. The isMoreDetailNeeded flag
 * picks both the outer padding and which drawables appear where.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.images.CompanionImage

/**
    Shimmer Placeholder for Horizontal List
**/
@Composable
internal fun ShimmerRowOption(modifier: Modifier = Modifier, isMoreDetailNeeded: Boolean = true) {
    // Bottom padding is always applied, but start, top and end drop to unit0 when
    // isMoreDetailNeeded is false. Padding comes before aspectRatio, so the 2.2 ratio sizes the
    // space left after padding.
    Box(
        modifier
            .fillMaxWidth()
            .padding(
                start = if (isMoreDetailNeeded) CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP else unit0,
                top = if (isMoreDetailNeeded) CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP else unit0,
                end = if (isMoreDetailNeeded) CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP else unit0,
                bottom = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
            )
            .aspectRatio(2.2f)
            .background(chickweed, companionShapes.extraLarge)
            .shimmerLoadingAnimation(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawable resource paired with where it is placed inside the box
        val placeholders = remember(isMoreDetailNeeded) {
            // Because remember is keyed on isMoreDetailNeeded, the list is rebuilt only when the
            // variant flips. The detailed variant draws three images: both top corners plus the
            // center.
            if (isMoreDetailNeeded) {
                listOf(
                    R.drawable.bg_placeholder_top_start_item to Alignment.TopStart,
                    R.drawable.bg_placeholder_top_end_item to Alignment.TopEnd,
                    R.drawable.bg_placeholder_center_item to Alignment.Center
                )
            } else {
                // The compact variant draws two images: the bottom-start corner and the center.
                listOf(
                    R.drawable.bg_placeholder_corner_item to Alignment.BottomStart,
                    R.drawable.bg_placeholder_center_item to Alignment.Center
                )
            }
        }
        // Each image is aligned inside the Box and inset by COMPANION_GRID_PADDING_DP. Where
        // images overlap, later entries draw above earlier ones.
        placeholders.forEach { (drawable, alignment) ->
            CompanionImage(
                modifier = Modifier
                    .align(alignment)
                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                icon = drawable
            )
        }
    }
}

@Preview
@Composable
internal fun ShimmerRowOptionPreview() {
    // Uses the default isMoreDetailNeeded = true, so only the three-image variant is previewed.
    ShimmerRowOption()
}
