/*
 * Draws a full-width block that shimmers inside the extraLarge shape on a chickweed fill, sized by
 * width alone.
 */
package com.weltatix.companion.pages.mediav2.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.extensions.shimmerLoadingAnimation

/**
 * Loading placeholder with the poster shape of MainMediaGridItemView.
 */
@Composable
fun MainMediaGridItemLoadingView() {
    // aspectRatio(.6f) sets height to width / 0.6, so a cell 120dp wide is 200dp tall. Clipping
    // comes before background, which keeps the fill and the shimmer inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(.6f)
            .clip(companionShapes.extraLarge)
            .background(chickweed)
            .shimmerLoadingAnimation()
    )
}
