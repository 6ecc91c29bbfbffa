/*
 * Draws a loading placeholder for a flight search result list: ten identical rows, each with a
 * long and a short rounded bar carrying the shimmer modifier. Every row paints theme_primary
 * behind its content and uses the shared grid padding constants, so the placeholder lines up with
 * the padding of other grid layouts. The outer Column does not scroll, and it stacks the rows from
 * the top.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.assets.values.unit300
import com.weltatix.companion.assets.values.unit96
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation

/**
 * The caller's modifier is applied to each of the ten rows, not to the outer Column, so anything
 * it adds is repeated once per row.
 */
@Composable
fun ShimmerFlightSearchOption(modifier: Modifier = Modifier){
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The row count is fixed at ten and does not depend on any data.
        repeat(10) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(theme_primary)
                    .padding(
                        horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP,
                        vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this Box all the row width left after horizontal padding, since
                // it is the row's only child.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(end = unit10)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center
                    ) {

                        // Padding comes before clip, so the 10 vertical gap stays outside the
                        // rounded shape. Each bar takes 24 plus 20, or 44, in height, and the two
                        // bars give 88 per row before the row's own vertical padding. size stays
                        // within incoming constraints, so in a column narrower than 300 the bar
                        // shrinks to fit.
                        Box(
                            modifier = Modifier
                                .padding(vertical = unit10).clip(companionShapes.extraLarge)
                                .background(chickweed)
                                .size(unit300, unit24)
                                .shimmerLoadingAnimation()
                        )
                        // The shorter 96-wide bar sits under the long bar.
                        Box(
                            modifier = Modifier
                                .padding(vertical = unit10).clip(companionShapes.extraLarge)
                                .background(chickweed)
                                .size(unit96, unit24)
                                .shimmerLoadingAnimation()
                        )
                    }

                }
            }
        }
    }

}


/**
 * showBackground is false, so only each row's theme_primary background shows behind the bars.
 */
@Preview(showBackground = false)
@Composable
fun ShimmerFlightSearchOptionPreview() {
    ShimmerFlightSearchOption()
}
