/*
 * Draws a horizontal bar as two stacked dividers: a full-width blueBlur track and a redDark fill
 * sized by completedValue over totalValue.
 */
package com.weltatix.companion.pages.base.player.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.weltatix.companion.assets.blueBlur
import com.weltatix.companion.assets.redDark
import com.weltatix.companion.assets.values.unit6

@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    completedValue: Float,
    totalValue: Float,
    thickness: Dp = unit6
) {
    // Share of the width to fill, for example 0.7 completed of 1 total gives 0.7, so the fill
    // spans 70% of the width.
    val fraction = completedValue / totalValue
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = thickness,
            color = blueBlur
        )
        // Declared after the track so Box draws it on top, and CenterStart anchors it to the left
        // edge.
        Divider(
            modifier = Modifier.fillMaxWidth(fraction = fraction),
            thickness = thickness,
            color = redDark
        )
    }
}

@Preview
@Composable
fun ProgressBarPreview() {
    ProgressBar(
        completedValue = 0.7f,
        totalValue = 1f,
    )
}
