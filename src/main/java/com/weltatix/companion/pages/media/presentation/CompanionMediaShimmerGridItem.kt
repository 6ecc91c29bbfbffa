/*
 * Lazy grid item content that draws one shimmer media row placeholder filling its whole cell.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaRowItem

/**
 * The index is ignored, so every grid cell renders the same placeholder.
 */
internal val CompanionMediaShimmerGridItem: @Composable LazyGridItemScope.(index: Int) -> Unit = {
    ShimmerMediaRowItem(modifier = Modifier.fillMaxSize())
}
