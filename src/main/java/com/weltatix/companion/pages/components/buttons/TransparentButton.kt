/*
 * Draws a Material button with a transparent fill, a caller-supplied border and content color, and
 * a centered row holding an optional icon followed by a text label. The caller supplies all
 * styling, and the click callback goes straight to Button.
 */
package com.weltatix.companion.pages.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.weltatix.companion.assets.values.unit64
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.images.CompanionImage

/**
 * Elevation is null so no shadow is drawn under the transparent fill. The background is fixed to
 * Color.Transparent, while contentColor goes through buttonColors as the content color the label
 * falls back to unless contentTextStyle sets its own color.
 */
@Composable
fun TransparentButton(
    text: String,
    modifier: Modifier = Modifier,
    contentColor: Color,
    contentTextStyle: TextStyle,
    borderStroke: BorderStroke,
    tint: Color = Color.Unspecified,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) =
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        border = borderStroke,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = contentColor,
            ),
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When icon is null nothing is drawn before the label, so the text alone is
                // centered in the row.
                icon?.let {
                    // The icon is capped at unit64 in both height and width and padded
                    // horizontally, which keeps a large drawable from crowding the label.
                    CompanionImage(
                        Modifier
                            .padding(
                                horizontal =
                                    CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                            ).heightIn(max = unit64)
                            .widthIn(max = unit64),
                        icon = icon,
                        tint = tint,
                    )
                }
                // Vertical padding reuses the grid padding constant from the icon's horizontal
                // padding. TextAlign.Center centers each wrapped line within the label's own
                // width.
                Text(
                    modifier =
                        Modifier.padding(
                            vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                        ),
                    text = text,
                    textAlign = TextAlign.Center,
                    style = contentTextStyle,
                )
            }
        },
    )
