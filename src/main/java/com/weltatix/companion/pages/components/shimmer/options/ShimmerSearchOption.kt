/*
 * Draws a loading placeholder for one search entry: a tall rounded image on the left and two
 * stacked placeholder images on the right, with the shimmer modifier applied to the whole row. The
 * caller's modifier comes first in the chain, so any size or padding it sets sits outside the
 * row's own padding and shimmer.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.images.CompanionImage

@Composable
fun ShimmerSearchOption(modifier: Modifier = Modifier) {
    // The two padding values are horizontal first, then vertical.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(CompanionConstants.COMPANION_GRID_PADDING_DP, CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
            .shimmerLoadingAnimation(color = chickweed),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 0.4 and 1 split the row's inner width, so this image gets 0.4/1.4 of it (about
        // 29%) and the column about 71%. aspectRatio 0.8 makes the height equal to the width
        // divided by 0.8, so 80 wide gives 100 tall. Padding comes before clip, so the extraLarge
        // shape rounds the inset area.
        CompanionImage(
            modifier = Modifier
                .weight(0.4f)
                .aspectRatio(0.8f)
                .padding(CompanionConstants.COMPANION_GRID_PADDING_DP)
                .clip(companionShapes.extraLarge),
            icon = R.drawable.bg_placeholder_center_item
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rotating by 180 degrees draws the top-end drawable upside down and mirrored, and the
            // rotation happens inside the padding.
            CompanionImage(
                modifier = Modifier
                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP)
                    .rotate(180f),
                icon = R.drawable.bg_placeholder_top_end_item
            )
            CompanionImage(
                modifier = Modifier
                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                icon = R.drawable.bg_placeholder_top_start_item
            )
        }
    }
}

@Preview
@Composable
fun ShimmerSearchOptionPreview() {
    // Uses the default empty Modifier, so the preview shows the row at the full available width.
    ShimmerSearchOption()
}
