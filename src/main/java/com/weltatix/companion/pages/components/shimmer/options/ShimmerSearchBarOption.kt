/*
 * Draws a loading placeholder for a search bar: a full-width, childless row with a 5.5
 * width-to-height ratio, shimmer-animated in chickweed.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation

/**
    Shimmer Placeholder for SearchBar
**/
@Composable
internal fun ShimmerSearchBarOption(modifier: Modifier = Modifier) {
    // Here padding follows aspectRatio, so the 5.5 ratio sets the outer bounds and the padding
    // shrinks the shimmer inside them. This is the opposite order from ShimmerRowOption.
    Row(
        modifier
            .fillMaxWidth()
            .aspectRatio(5.5f)
            .padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
            .shimmerLoadingAnimation(color = chickweed),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

    }
}

@Preview
@Composable
internal fun ShimmerSearchBarOptionPreview() {
    // Renders with the default Modifier, so only the built-in sizing is shown.
    ShimmerSearchBarOption()
}
