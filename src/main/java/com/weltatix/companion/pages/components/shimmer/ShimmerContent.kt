package com.weltatix.companion.pages.components.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.pages.components.shimmer.options.ShimmerCategoryOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerFlightSearchOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMusicDetailOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerRowOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerSearchBarOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerSearchOption

// Empty slot content
@Composable
fun ComposableContentForEmpty() {}

// Empty slot content
@Composable
fun ComposableContentForEmpty2() {}

@Composable
fun ShimmerWithLoadingContent() {
    ShimmerSearchOption()
}

// Empty slot content
@Composable
fun ShimmerLoadingWithoutWrapper() {}

@Composable
fun ShimmerContentForSearch2decelerate() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children stack top to bottom in call order. The first row has showLabel off, then the
        // search bar, then a row with its default arguments.
        ShimmerRowOption(showLabel = false)
        ShimmerSearchBarOption()
        ShimmerRowOption()
    }
}

@Composable
fun ShimmerCategory() {
    // fillMaxWidth gives the two weighted cells the full available width to split.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each cell has weight 1f, so the two cells always take equal halves of the row.
        // Modifier.weight resolves only inside this Row's scope.
        ShimmerCategoryOption(modifier = Modifier.weight(1f))
        ShimmerCategoryOption(modifier = Modifier.weight(1f))
    }
}

// Empty slot content
@Composable
fun ShimmerMain() {}

@Composable
fun ShimmerLoading() {
    ShimmerMusicDetailOption()
}

// Empty slot content
@Composable
fun ShimmerBeyond() {}

@Composable
fun ShimmerFlightSearch() {
    ShimmerFlightSearchOption()
}
