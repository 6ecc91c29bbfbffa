/*
 * Wraps a MediaOption row in a Material swipe-to-dismiss container that only allows end-to-start
 * swipes. While a swipe heads toward dismissal, the background turns red and shows a localized
 * delete label, and the card is raised while any swipe direction is set. When the dismiss state
 * settles as dismissed, an effect reports it through onItemSwiped and resets the state. All other
 * values and callbacks pass straight through to MediaOption.
 */
package com.weltatix.companion.pages.components.options.items

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.assets.values.unit4
import com.weltatix.companion.constants.CompanionConstants

/**
 * Every callback defaults to a no-op, so a caller that omits onItemSwiped gets a swipe that only
 * snaps back with no other effect.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableMediaOption(
    title: String,
    index: Int? = null,
    subTitle: String,
    artist: String?,
    isEditModeEnabled: Boolean = false,
    isMediaEnabled: Boolean = false,
    @DrawableRes mediaActionIcon: Int? = null,
    onItemClicked: () -> Unit = {},
    onEditClicked: () -> Unit = {},
    onMediaActionClicked: () -> Unit = {},
    onItemSwiped: () -> Unit = {}
) {

    val state = rememberDismissState()

    // Reading currentValue here and using it as the effect key restarts the effect each time the
    // settled value changes, rather than on every drag frame.
    val currentState = state.currentValue

    // Notify the swipe and snap the item back so it stays in the list until the caller removes it
    LaunchedEffect(currentState) {
        // Only EndToStart is checked, which matches the single direction allowed in the directions
        // set below.
        if (state.isDismissed(DismissDirection.EndToStart)) {
            onItemSwiped()
            // reset suspends while it animates back to Default, which changes currentValue and
            // relaunches the effect. That second run finds the state not dismissed and does
            // nothing, so onItemSwiped fires once per swipe.
            state.reset()
        }
    }

    // The end-to-start threshold is a fraction of the distance between anchors. On a 400px-wide
    // row, releasing past about 40px commits the dismiss.
    SwipeToDismiss(
        state = state,
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = { direction ->
            FractionalThreshold(if (direction == DismissDirection.EndToStart) 0.1f else 0.05f)
        },
        background = {
            val color by animateColorAsState(
                targetValue = when (state.targetValue) {
                    // targetValue changes as soon as the drag crosses the threshold, so the
                    // background turns red before release and fades back to transparent if the
                    // drag returns.
                    DismissValue.Default -> transparent
                    else -> red
                }, label = ""
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color)
                    .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                contentAlignment = Alignment.CenterEnd
            )
            {
                Text(
                    text = CompanionModule.keyToText(R.string.delete),
                    color = white,
                    style = companionTypography.displaySmall.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }, dismissContent = {

            val elevation by animateDpAsState(
                targetValue = if (state.dismissDirection != null) unit4 else unit0,
                label = ""
            )

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                backgroundColor = theme_primary,
                elevation = elevation
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Arguments are passed by position, so reordering them changes which value
                    // lands in which parameter.
                    MediaOption(
                        onEditClicked,
                        onMediaActionClicked,
                        onItemClicked,
                        title,
                        subTitle,
                        artist,
                        isEditModeEnabled,
                        isMediaEnabled,
                        mediaActionIcon,
                        index
                    )
                }
            }
        }
    )
}
