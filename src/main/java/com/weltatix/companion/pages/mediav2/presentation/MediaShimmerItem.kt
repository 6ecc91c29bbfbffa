/*
 * Defines the square grid cell size and a shimmer box whose width and height the caller passes
 * separately. A square cell needs GRID_ITEM_SIZE_DP passed for both.
 */
package com.weltatix.companion.pages.mediav2.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.values.unit300
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.shimmer.ShimmerType

/**
 * Side of a square loading cell in the media grid.
 */
internal val GRID_ITEM_SIZE_DP = unit300

/**
 * Loading placeholder cell of the given size, shimmering in the palette's colours.
 */
@Composable
internal fun MediaShimmerItem(
    shimmerType: ShimmerType,
    colorPaletteShimmer: ColorPaletteShimmer,
    compatWidthDp: Dp,
    compatHeightDp: Dp,
) {
    // The modifiers run in order: the fixed size, the extraLarge clip, the contentColor fill, then
    // the shimmer in shimmerColor drawn over it. Clipping first keeps both colour layers inside
    // the rounded corners.
    Box(
        modifier = Modifier
            .size(compatWidthDp, compatHeightDp)
            .clip(companionShapes.extraLarge)
            .background(colorPaletteShimmer.contentColor)
            .shimmerLoadingAnimation(color = colorPaletteShimmer.shimmerColor)
    )
}
