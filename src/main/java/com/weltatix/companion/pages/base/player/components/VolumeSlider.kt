/*
 * A Compose volume control that draws a rounded gray row holding a mute icon, a 0–100 slider and
 * an unmute icon. The slider keeps its position in local state while the user drags, and reports a
 * rounded integer through onVolumeChangeRequested only once the drag finishes. When the caller
 * passes a new currentVolume, the local position is reset to it, so an outside volume change moves
 * the thumb. A null volume is shown as 0.
 */
package com.weltatix.companion.pages.base.player.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.blueBlur
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.redDark
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit22

import kotlin.math.roundToInt

@Composable
fun VolumeSlider(
    modifier: Modifier = Modifier,
    currentVolume: Float? = null,
    onVolumeChangeRequested: (Int) -> Unit = { _ -> }
) {
    // remember seeds this only on first composition. Later changes to currentVolume reach it
    // through the LaunchedEffect below.
    var sliderPosition by remember { mutableFloatStateOf(currentVolume ?: 0f) }
    val volumeLabel = CompanionModule.keyToText(R.string.volume_bar_accessibility_label)

    // Keyed on currentVolume, so it reruns for each new value. For example, going from 40f to 55f
    // moves the thumb to 55 even after a local drag.
    LaunchedEffect(currentVolume) {
        sliderPosition = currentVolume ?: 0f
    }

    Row(
        modifier = modifier
            .clip(shape = companionShapes.extraLarge)
            .background(gray),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons are decorative with no description. The slider carries the accessibility
        // label.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_volume_mute),
            contentDescription = null,
            modifier = Modifier.padding(
                horizontal = unit22
            )
        )

        // onValueChange only updates local state, so no callback fires mid-drag.
        // onValueChangeFinished then rounds the value, so 37.6 is sent as 38.
        Slider(
            value = sliderPosition,
            onValueChange = { sliderPosition = it },
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = volumeLabel },
            valueRange = 0f..100f,
            onValueChangeFinished = {
                onVolumeChangeRequested(sliderPosition.roundToInt())
            },
            colors = SliderDefaults.colors(
                thumbColor = white,
                activeTrackColor = redDark,
                activeTickColor = redDark,
                inactiveTrackColor = blueBlur,
                inactiveTickColor = blueBlur,

                disabledActiveTickColor = redDark,
                disabledActiveTrackColor = redDark,

                disabledInactiveTrackColor = blueBlur,
                disabledInactiveTickColor = blueBlur
            )
        )

        Icon(
            ImageVector.vectorResource(R.drawable.ic_volume_unmute),
            contentDescription = null,
            modifier = Modifier.padding(
                horizontal = unit22
            )
        )
    }
}

@Preview
@Composable
fun VolumeSliderPreview() {
    // Shows the thumb at 40 on the 0–100 track, with a no-op callback.
    VolumeSlider(currentVolume = 40f, onVolumeChangeRequested = {})
}
