/*
 * Draws the header of the audio playlist page inside a ConstraintLayout: a full-width 2:1 artwork
 * with a gradient that darkens toward its bottom, and a control row anchored over that bottom
 * edge. The row shows the item count and total duration, a shuffle button, a play button that
 * starts at index 0, and a synchronise button only while the connection reports pairing.
 * Constraint and click behaviour come from small function classes in this package. The ones that
 * capture an argument are remembered with that argument as key, so a new instance is built only
 * when that value changes.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit56
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.convertMinutesToHoursAndMinutes
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionImage
import kotlin.Unit

@Composable
internal fun ConstraintLayoutScope.CompanionAudioLayout(
    changed: Int,
    onHelpersChanged: () -> Unit,
    onShuffleClicked: () -> Unit,
    dirty: Int,
    onPlayClicked: (index: Int) -> Unit,
    connectionState: CompanionConnectionState,
    onSynchronized: () -> Unit,
    details: List<*>,
    duration: String
) {
    // ConstraintLayout resets the scope before this content and checks the helpers after it, so
    // the refs below are created anew on every recomposition.
    val (headerRef, gradientRef) = createRefs()

    // Constrained to the parent's top, start and end; the box wraps its height, so its size comes
    // from the image, and the gradient overlay then matches it.
    Box(
        modifier = Modifier
            .constrainAs(headerRef, ParentConstraints())
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The aspect ratio of 2 makes the height half the width, for example 180dp tall at a width
        // of 360dp, and FillBounds stretches the drawable to exactly that box.
        CompanionImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            icon = R.drawable.bg_audio_header,
            contentScale = ContentScale.FillBounds,
        )

        // matchParentSize takes the box's size after the image is measured, so the overlay never
        // enlarges the header. With three evenly spaced stops, the top half stays transparent and
        // the lower half fades to dark blue.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(transparent, transparent, darkBlue)
                    )
                ),
        )
    }

    // Anchored to the header's bottom, so the controls sit over the darkened part of the artwork;
    // the padding lifts them off the side and bottom edges.
    Row(
        modifier = Modifier
            .constrainAs(gradientRef, remember(headerRef) { BoxBottomConstraints(headerRef) })
            .fillMaxWidth()
            .padding(
                start = CompanionConstants.COMPANION_GRID_PADDING_DP,
                end = CompanionConstants.COMPANION_GRID_PADDING_DP,
                bottom = CompanionConstants.COMPANION_GRID_PADDING_DP
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icons leave free, which pushes the icons to
        // the row's end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Two localized strings joined by ", ". The count is details.size, so an empty list
            // shows 0, and the duration string is converted before it is formatted.
            Text(
                text = "${CompanionModule.keyToText(R.string.count_audio_playlist, details.size)}, ${
                    CompanionModule.keyToText(
                        R.string.duration_audio_playlist,
                        duration.convertMinutesToHoursAndMinutes()
                    )
                }",
                style = companionTypography.headlineMedium,
                color = theme_primary
            )
        }

        // The end padding keeps a fixed gap between the shuffle and play icons.
        CompanionIcon(
            modifier = Modifier.padding(end = unit56),
            icon = R.drawable.ic_shuffle,
            tint = white,
            onClick = onShuffleClicked
        )

        // The wrapper is remembered per onPlayClicked and calls it with index 0 on each click.
        CompanionIcon(
            icon = R.drawable.ic_play_rounded,
            tint = Color.Unspecified,
            onClick = remember(onPlayClicked) { PlayClickAction(onPlayClicked) }
        )

        // When not paired, this icon and its leading padding are both left out, so the play icon
        // ends the row.
        if (connectionState.isIFEPaired()) {
            CompanionIcon(
                modifier = Modifier.padding(start = unit56),
                icon = R.drawable.ic_synchronize,
                tint = white,
                onClick = onSynchronized,
            )
        }
    }
}
