package com.weltatix.companion.pages.components.shimmer

import androidx.compose.runtime.Composable

import com.weltatix.companion.pages.components.shimmer.options.ShimmerCategoryOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerRowOption

// Empty slot content
@Composable
fun ShimmerWrapperContentForEmpty() {}

/**
 * Draws one ShimmerRowOption with default arguments, unlike the first row in
 * ShimmerContentForSearch2decelerate, which turns showLabel off.
 */
@Composable
fun ShimmerContentForSearchItem() {
    ShimmerRowOption()
}

@Composable
fun ShimmerContentForProfileMain() {
    ShimmerCategoryOption()
}
