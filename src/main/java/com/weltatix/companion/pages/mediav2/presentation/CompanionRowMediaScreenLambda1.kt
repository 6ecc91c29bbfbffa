package com.weltatix.companion.pages.mediav2.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaRowItem

/**
 * One shared lambda instance; the cell index is unused and no size modifier is passed.
 */
object ComposableSingletonsCompanionRowMediaScreen {
    // Shimmer placeholder shown for each grid cell while the row media is loading
    @JvmField
    internal val lambda1: @Composable LazyGridItemScope.(Int) -> Unit =
          { index -> ShimmerMediaRowItem() }
}
