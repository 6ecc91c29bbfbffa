/*
 * Draws a full-width, fixed-height card with rounded corners and a border, and runs
 * caller-supplied content in its BoxScope. A preview places one default instance inside padding.
 */
package com.weltatix.companion.pages.components.backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.assets.grayLight
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.assets.values.unit96
import com.weltatix.companion.assets.values.unit104
import com.weltatix.companion.extensions.noRippleClickable

/**
 * clickable and onClick go straight to noRippleClickable, and the default onClick does nothing.
 */
@Composable
fun ColoredRoundedCornerBox(
    boxColor: Color = white,
    borderColor: Color = grayLight,
    clickable: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Order matters here: the background comes before the padding and the clip, so boxColor fills
    // the whole square, padded bounds behind the rounded border.
    Box(
        modifier = Modifier
            .background(boxColor)
            .fillMaxWidth()
            .padding(
                top = unit2,
                bottom = unit2,
            )
            .height(unit104)
            .clip(RoundedCornerShape(size = unit24))
            .border(
                width = unit2,
                color = borderColor,
                shape = RoundedCornerShape(size = unit24),
            )
            .noRippleClickable(clickable, onClick)
    ) {
        // The children sit inside the rounded clip, so anything reaching the corners is cut off.
        content()
    }
}

@Preview
@Composable
fun ColoredRoundedCornerBoxPreview() {
    Box(
        modifier = Modifier
            .padding(unit96)
            .background(white)
    ) {
        // With all defaults and an empty content block, this shows a bare white box with a
        // grayLight border.
        ColoredRoundedCornerBox(
            onClick = {}
        ) { }
    }
}
