/*
 * Wraps caller content in a full-width box with rounded corners and a solid fill, set in by the
 * grid padding on every side, and passes clicks to a handler that can be turned off.
 */
package com.weltatix.companion.pages.components.backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.white_gray_dark
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable

/**
 * Filled box composable for wrapping content.
 * @param boxColor Colored box background
 * @param isEnabled Enabler attribute for click action
 * @param onClick Box click action
 * @param content Content inside box
 */
@Composable
fun ColoredRoundedCornerFilledBox(
    boxColor: Color = white_gray_dark,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Modifier order matters here: padding comes first so the margin stays outside the fill, clip
    // precedes background so the color takes the rounded shape, and the click handler is added
    // after padding so the outer margin lies outside it.
    Box(
        modifier = Modifier
            .padding(
                horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP,
                vertical = CompanionConstants.COMPANION_GRID_PADDING_DP,
            )
            .fillMaxWidth()
            .clip(companionShapes.small)
            .background(color = boxColor)
            .noRippleClickable(enabled = isEnabled, onClick = onClick),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
        content = content,
    )
}

/**
 * Preview of the box with its default color and no content.
 */
@Preview
@Composable
fun ColoredRoundedCornerFilledBoxPreview() {
    // Passes an empty onClick and empty content, so only the padded, filled shape appears.
    ColoredRoundedCornerFilledBox(onClick = {}) {
    }
}
