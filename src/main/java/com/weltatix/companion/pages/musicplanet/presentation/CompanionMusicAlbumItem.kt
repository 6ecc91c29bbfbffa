/*
 * Renders one album header row for a lazy list: a poster on the left and, on the right, the title
 * and artist stacked at the top, with an action strip pinned to the bottom. The caller supplies
 * the sizes, a MovieDetailsUIModel, a composable slot for extra actions and two click callbacks at
 * construction. It then calls the instance as a function inside an item block. Shuffle hands the
 * click straight to its callback, while play always reports index 0.
 */
package com.weltatix.companion.pages.musicplanet.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.weltatix.companion.R
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.black_soft
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.text_xx_large_size
import com.weltatix.companion.assets.values.unit50
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionAsyncImage

/**
 * posterWidth fixes the image width, while posterMinHeight is only a lower bound, so the image may
 * grow taller when its content wraps higher.
 */
class CompanionMusicAlbumItem(
    private val posterWidth: Dp,
    private val posterMinHeight: Dp,
    private val details: MovieDetailsUIModel,
    private val actionContent: @Composable () -> Unit,
    private val onShuffleClicked: () -> Unit,
    private val onPlayClicked: (Int) -> Unit,
) {
    /**
     * Declared as operator invoke so a caller in a lazy list item block can call the instance
     * directly with that item's scope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // IntrinsicSize.Min makes the row measure its children first and take the height they
        // need. The right-hand column's fillMaxSize then resolves to that shared height instead of
        // unbounded space, which the weighted Spacer below depends on.
        Row(
            modifier = Modifier
                .background(color = white)
                .height(IntrinsicSize.Min)
                .padding(all = CompanionConstants.COMPANION_GRID_PADDING_DP),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Width is fixed, and height wraps the content but never drops below posterMinHeight.
            // ContentScale.FillBounds stretches the image to those bounds without keeping its
            // aspect ratio, so a square cover in a 100 by 140 dp box is drawn 1.4 times taller
            // than wide.
            CompanionAsyncImage(
                modifier = Modifier
                    .width(width = posterWidth)
                    .wrapContentHeight()
                    .heightIn(min = posterMinHeight)
                    .clip(shape = companionShapes.extraLarge),
                fetcher = details.customFetcher,
                type = details.mediaType,
                contentScale = ContentScale.FillBounds,
                data = details.mediaUri,
                crossFade = false
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CompanionConstants.COMPANION_GRID_PADDING_DP,
                            top = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                        ),
                    verticalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and artist each stay on one line and end in an ellipsis when too wide,
                    // so the text block keeps the same height whatever the text length.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = details.title,
                        style = companionTypography.displaySmall.copy(fontSize = text_xx_large_size),
                        color = black_soft,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = details.artist,
                        color = black_30,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = companionTypography.bodyMedium,
                    )
                }
                // The weight takes all the height left after the text block and the action row,
                // which pushes the actions to the bottom edge. Without the intrinsic height on the
                // outer Row, there would be no finite height to divide.
                Spacer(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(horizontal = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
                )
                // With both present, SpaceBetween puts the caller's actionContent at the start and
                // the shuffle and play pair at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = CompanionConstants.COMPANION_GRID_PADDING_DP),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    actionContent()
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CompanionIcon(
                            modifier = Modifier.padding(end = unit50),
                            icon = R.drawable.ic_shuffle,
                            tint = black_soft,
                            onClick = onShuffleClicked
                        )
                        // Play always passes index 0, the first position, and Color.Unspecified
                        // leaves the drawable's own colours untinted.
                        CompanionIcon(
                            icon = R.drawable.ic_play_rounded,
                            onClick = {
                                onPlayClicked(0)
                            },
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    }
}
