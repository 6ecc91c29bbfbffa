/*
 * Draws a loading placeholder for a music detail screen: a header with a wide artwork box overlaid
 * by a row of bars, followed by a list of row placeholders. ShimmerMusicDetailOption stacks the
 * private top section above a fixed number of media option rows in one Column. Each placeholder is
 * an empty Box with fixed unit sizes, most of them animated by shimmerLoadingAnimation. Nothing is
 * stored or passed between the composables; only the caller's modifier reaches the outer layout.
 */
package com.weltatix.companion.pages.components.shimmer.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout

import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit200
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.assets.values.unit30
import com.weltatix.companion.assets.values.unit320
import com.weltatix.companion.assets.values.unit36
import com.weltatix.companion.assets.values.unit42
import com.weltatix.companion.assets.values.unit48
import com.weltatix.companion.assets.values.unit50
import com.weltatix.companion.assets.values.unit56
import com.weltatix.companion.assets.values.unit60
import com.weltatix.companion.assets.values.unit96
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.shimmerLoadingAnimation
import com.weltatix.companion.pages.components.images.CompanionImage

/**
 * Uses ConstraintLayout so the bottom row can be pinned to the artwork box's lower edge and drawn
 * over it, rather than placed below it as a Column would do.
 */
@Composable
private fun ShimmerMusicDetailTopSection(
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier.background(
            theme_primary
        )
    ) {
        val (box, row) = createRefs()
        // With aspectRatio(1.5f) the height follows the width, so a 360-wide box is 240 tall. The
        // shaped chickweed background is drawn first, and the shimmer is applied after it.
        Box(
            modifier = Modifier.constrainAs(box) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }.fillMaxWidth().aspectRatio(1.5f)
                .background(chickweed, shape = companionShapes.extraLarge)
                .shimmerLoadingAnimation(),
            contentAlignment = Alignment.TopStart
        ) {
            // Color(chickweed.value) rebuilds the same colour from its packed value, so the
            // placeholder drawable is tinted to match the box background. ContentScale.Inside
            // keeps the drawable from being scaled up past its own size inside the unit30 padding.
            CompanionImage(
                icon = R.drawable.bg_placeholder_center_item,
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(unit30),
                tint = Color(chickweed.value),
                contentScale = ContentScale.Inside
            )
        }

        // Because its bottom is linked to box.bottom and not to the parent, this row overlaps the
        // lower part of the artwork. Grid padding is set on the start, end and bottom sides only,
        // leaving the top free.
        Row(modifier = Modifier.constrainAs(row) {
            bottom.linkTo(box.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }.fillMaxWidth()
            .padding(
                start = CompanionConstants.COMPANION_GRID_PADDING_DP,
                end = CompanionConstants.COMPANION_GRID_PADDING_DP,
                bottom = CompanionConstants.COMPANION_GRID_PADDING_DP
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // weight(1f) gives this column all the width left after the fixed spacers and boxes to
            // its right. On a narrow screen that leftover can be smaller than unit320, and the
            // first bar may then be clipped.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(unit10)
            ) {

                // The bars get narrower from top to bottom, unit320 and then unit200, with a gap
                // of unit10 between them from spacedBy.
                Box(
                    modifier = Modifier.size(unit320, unit48)
                        .clip(companionShapes.extraLarge)
                        .shimmerLoadingAnimation()
                )

                Box(
                    modifier = Modifier.size(unit200, unit36)
                        .clip(companionShapes.extraLarge)
                        .shimmerLoadingAnimation()
                )


                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Unlike its neighbours, this box has no clip, so it keeps square corners.
                    Box(
                        modifier = Modifier.size(unit60, unit30)
                            .shimmerLoadingAnimation()
                    )

                    Spacer(modifier = Modifier.width(unit16))

                    Box(
                        modifier = Modifier.clip(companionShapes.extraLarge)
                            .size(unit50, unit30)
                            .shimmerLoadingAnimation()
                    )
                }

            }

            // The fixed spacers of unit30 and unit60 push the two right-hand placeholders away
            // from the weighted column. The last one is a unit96 square clipped to a circle.
            Spacer(modifier = Modifier.width(unit30))
            Box(
                modifier = Modifier.size(unit56, unit42)
                    .clip(companionShapes.extraLarge)
                    .shimmerLoadingAnimation()
            )

            Spacer(modifier = Modifier.width(unit60))

            Box(
                modifier = Modifier.size(unit96, unit96)
                    .clip(CircleShape)
                    .shimmerLoadingAnimation()
            )
        }

    }
}

/**
 * Public entry point: draws the header once and then the list rows. The caller's modifier applies
 * only to the outer column.
 */
@Composable
fun ShimmerMusicDetailOption(
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerMusicDetailTopSection()
        // Always draws eight rows, whatever the size of the real content.
        repeat(8) {
            ShimmerMusicDetailMediaOptionSection()
        }
    }

}

/**
 * One list-row placeholder made of two text-like bars on the left and a square on the right.
 */
@Composable
fun ShimmerMusicDetailMediaOptionSection(
    modifier: Modifier = Modifier,
) {

    Row(
        modifier.fillMaxWidth()
            .background(
                theme_primary
            ).padding(
                vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP
            ), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Taking weight(1f) first reserves all the width not used by the unit50 square.
        // wrapContentWidth then lets the inner column size itself within that space.
        Box(
            modifier = Modifier.weight(1f).wrapContentWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.align(Alignment.CenterStart).padding(end = unit10).fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {

                // Padding comes before clip, background and size in the chain, so each bar's slot
                // is unit24 plus twice unit10 tall. The coloured, shimmering area stays unit24
                // high inside it.
                Box(
                    modifier = Modifier.padding(
                        vertical = unit10
                    )
                        .clip(companionShapes.extraLarge)
                        .background(chickweed)
                        .size(unit200, unit24)
                        .shimmerLoadingAnimation()
                )

                Box(
                    modifier = Modifier.padding(
                        vertical = unit10
                    )
                        .clip(companionShapes.extraLarge)
                        .background(chickweed)
                        .size(unit96, unit24)
                        .shimmerLoadingAnimation()
                )

            }

        }

        // This square has no shimmerLoadingAnimation, so it stays a static chickweed block while
        // the bars animate. It is clipped twice: first to extraLarge and then to CircleShape.
        Box(
            modifier = Modifier
                .clip(companionShapes.extraLarge)
                .background(color = chickweed)
                .size(unit50, unit50)
                .clip(CircleShape)
        )
    }

}

/**
 * Forwards its modifier unchanged to ShimmerMusicDetailOption and adds nothing of its own.
 */
@Composable
fun ShimmerMusicDetailOptionPreview(
    modifier: Modifier = Modifier
) {
    ShimmerMusicDetailOption(modifier)
}
