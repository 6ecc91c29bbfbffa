/*
 * Lays out a scrolling list of repeated shimmer placeholders over a full-size colored background.
 * ShimmerWrapper puts the header first and then repeats the caller's item slot loadItemCount
 * times, and the preview shows it with a sample header and rows of bars. The other functions each
 * compose a single row or category placeholder.
 */
package com.weltatix.companion.pages.components.shimmer

import androidx.compose.runtime.Composable

import com.weltatix.companion.pages.components.shimmer.options.ShimmerCategoryOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerRowOption
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.weltatix.companion.assets.grayInfinity

// Empty slot content
@Composable
fun ShimmerWrapperContentForEmpty() {}

@Composable
fun ShimmerContentForSearchItem() {
    ShimmerRowOption()
}

@Composable
fun ShimmerContentForProfileMain() {
    ShimmerCategoryOption()
}

@Composable
fun ShimmerWrapper(
    preferredBackground: Color = grayInfinity,
    loadItemCount: Int = 3,
    header: @Composable () -> Unit = {},
    item: @Composable () -> Unit,
) {
    // Size and background are set on the outer box, so the color fills the whole available area
    // even when the list is shorter than that area.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(color = preferredBackground)
    ) {
        // The list state is remembered, so the scroll position survives recomposition of this
        // wrapper.
        val state = rememberLazyListState()

        // The list holds 1 + loadItemCount entries: with the default of 3 that is the header plus
        // three copies of item, and with 0 only the header is left.
        LazyColumn(state = state) {
            item { header() }
            items(loadItemCount) {
                item()
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0x000000)
fun ShimmerWrapperPreview() {
    // Only the header and item are given, so the preview uses the defaults: a grayInfinity
    // background and three repeated items under the "Presence" text.
    ShimmerWrapper(
        header = {
            Text(text = "Presence")
        }
    ) {

        // Three 100dp bars with two 97dp spacers between them make the row 3 × 100 + 2 × 97 =
        // 494dp wide.
        Row {
            ShimmerEntry(
                modifier = Modifier
                    .height(10.dp)
                    .width(100.dp)
            )
            Spacer(modifier = Modifier.width(97.dp))
            ShimmerEntry(
                modifier = Modifier
                    .height(10.dp)
                    .width(100.dp)
            )
            Spacer(modifier = Modifier.width(97.dp))
            ShimmerEntry(
                modifier = Modifier
                    .height(10.dp)
                    .width(100.dp)
            )
        }
        // An 8dp spacer sits between the row of short bars and the taller 22dp bar below it.
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerEntry(
            modifier = Modifier
                .fillMaxWidth()
                .height(22.dp)
                .width(22.dp)
        )

    }
}
