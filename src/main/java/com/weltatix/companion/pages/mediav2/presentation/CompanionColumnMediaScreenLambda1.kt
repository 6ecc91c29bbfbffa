package com.weltatix.companion.pages.mediav2.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaRowItem

/**
 * One shared lambda instance; the cell index is unused, and each placeholder stretches to fill its
 * grid cell.
 */
object ComposableSingletonsCompanionColumnMediaScreen {
    // Shimmer placeholder shown for each grid cell while the column media is loading
    @JvmField
    internal val lambda1: @Composable LazyGridItemScope.(Int) -> Unit =
          { index -> ShimmerMediaRowItem(Modifier.fillMaxSize()) }
}
