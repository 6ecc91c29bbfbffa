/*
 * Draws a seek bar running from zero to totalValue, with the current position and the total shown
 * beneath it as formatted durations. The thumb follows a local float state that starts at
 * completedValue and is reset whenever completedValue changes. Dragging moves only that local
 * copy. The caller hears of a new position once, when the drag or tap ends, as the thumb value
 * rounded to an Int.
 */
package com.weltatix.companion.pages.base.player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.blueBlur
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.redDark
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.extensions.formatDuration
import kotlin.math.roundToInt

@Composable
fun ProgressSlider(
    completedValue: Float,
    totalValue: Float,
    onTimeChangeRequested: (Int) -> Unit = {}
) {

    // remember keeps this state across recompositions, so the initial value is read only once and
    // later completedValue updates need the effect below.
    val sliderPosition = remember { mutableFloatStateOf(completedValue) }
    val seekLabel = CompanionModule.keyToText(R.string.seek_bar_accessibility_label)

    // Keyed on completedValue, the effect reruns only when the parent passes a new value and
    // copies it into the thumb state, so a change from 500f to 600f moves the thumb to 600f.
    LaunchedEffect(key1 = completedValue) {
        sliderPosition.floatValue = completedValue
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With steps at 0 the thumb moves continuously. onValueChange only updates local state,
        // and onValueChangeFinished reports once per gesture, so 1234.6f is sent as 1235.
        Slider(
            value = sliderPosition.floatValue,
            onValueChange = { sliderPosition.floatValue = it },
            modifier = Modifier.semantics { contentDescription = seekLabel },
            valueRange = 0f..totalValue,
            steps = 0,
            onValueChangeFinished = {
                onTimeChangeRequested(sliderPosition.floatValue.roundToInt())
            },
            colors = SliderDefaults.colors(
                thumbColor = white,
                activeTrackColor = redDark,
                activeTickColor = redDark,
                inactiveTrackColor = blueBlur,
                inactiveTickColor = blueBlur,
                disabledActiveTrackColor = redDark,
                disabledActiveTickColor = redDark,
                disabledInactiveTrackColor = blueBlur,
                disabledInactiveTickColor = blueBlur,
            ),
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = unit24,
                    vertical = 0.dp
                )
        ) {
            // Reads the local state rather than completedValue, so this label tracks the thumb
            // during a drag before the caller is told.
            Text(
                text = sliderPosition.floatValue.formatDuration(),
                style = companionTypography.labelSmall.copy(
                    color = white,
                )
            )
            // The right-hand label shows the fixed end of the range.
            Text(
                text = totalValue.formatDuration(),
                style = companionTypography.labelSmall.copy(
                    color = white,
                )
            )
        }
    }
}

@Preview
@Composable
fun ProgressSliderPreview() {
    // Places the thumb at 500f of 10000f, one twentieth of the way along the track, with a
    // callback that does nothing.
    ProgressSlider(
        completedValue = 500f,
        totalValue = 10000f,
        onTimeChangeRequested = {}
    )
}
