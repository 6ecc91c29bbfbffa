package com.weltatix.companion.pages.components.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weltatix.companion.extensions.shimmerLoadingAnimation

/**
 * One shimmering placeholder block; its size comes from the modifier.
 */
@Composable
fun ShimmerEntry(modifier: Modifier = Modifier) {
    Box(modifier = modifier.shimmerLoadingAnimation())
}
