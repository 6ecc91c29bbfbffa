/*
 * Draws a one-line label and, unless it is the last item, a vertical bar after it in the same
 * color, so a row of these reads as labels separated by dividers. The row takes the text's height,
 * and the bar stretches to fill exactly that height.
 */
package com.weltatix.companion.pages.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit3

@Composable
fun CompanionVerticalDivider(
    text: String,
    style: TextStyle = companionTypography.titleMedium,
    thickness: Dp = unit3,
    isLastItem: Boolean = false,
    color: Color = white,
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which is the
    // text's height; without it, fillMaxHeight on the bar would have no bounded height to fill.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // softWrap false with maxLines 1 keeps the label on one line and ends it with an ellipsis
        // when space runs out.
        Text(
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
        if (!isLastItem) {
            // Padding comes before width and background, so the bar takes up thickness plus twice
            // unit16 of width, but only the thickness is painted.
            Box(
                modifier = Modifier
                    .padding(horizontal = unit16)
                    .fillMaxHeight()
                    .width(thickness)
                    .background(color = color)
            )
        }
    }
}
