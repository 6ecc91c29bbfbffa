package com.weltatix.companion.pages.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.red_500
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.pages.components.images.CompanionImage
import com.weltatix.companion.pages.components.text.CompanionAutoResizeText

/**
 * Button component that supports two styles
 * 1. Primary: Red filled button with icon and text
 * 2. Secondary: Outlined button with custom border color and text/icon
 *
 * @param onButtonClicked Callback when button is clicked
 * @param title Text to display on the button
 * @param icon Drawable resource for the button icon
 * @param textStyle Text style for the button text
 * @param backgroundColor Color of the icon and text, and of the border in secondary style
 * @param isSecondary Whether to use secondary style (outlined) or primary style (filled)
 * @param enabled Whether the button is enabled
 */
@Composable
fun MediaButton(
    onButtonClicked: () -> Unit = {},
    title: String,
    @DrawableRes icon: Int,
    textStyle: TextStyle? = null,
    backgroundColor : Color = white,
    isSecondary: Boolean = false,
    enabled: Boolean = true, 
) {
    // Only isSecondary picks the style; every other argument is passed through unchanged.
    when {
        isSecondary -> MediaButtonSecondary(
            onButtonClicked = onButtonClicked,
            title = title,
            icon = icon,
            textStyle = textStyle,
            backgroundColor = backgroundColor,
            enabled = enabled,
        )

        else -> MediaButtonPrimary(
            onButtonClicked = onButtonClicked,
            title = title,
            textStyle = textStyle,
            backgroundColor = backgroundColor,
            icon = icon,
            enabled = enabled, 
        )
    }
}

/**
 * Primary style media button with red background
 */
@Composable
fun MediaButtonPrimary(
    onButtonClicked: () -> Unit = {},
    title: String,
    textStyle: TextStyle? = null,
    backgroundColor: Color,
    @DrawableRes icon: Int,
    enabled: Boolean = true,  
) {
    // The container is always red; backgroundColor never reaches it. The white contentColor is
    // overridden by the explicit tint and font color in ButtonContent. When disabled, the
    // container switches to chickweed.
    Button(
        onClick = onButtonClicked,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = companionShapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = red_500,
            contentColor = white,
            disabledContainerColor = chickweed,
        )
    ) {
        ButtonContent(
            icon = icon,
            title = title,
            textStyle = textStyle,
            enabled = enabled,
            backgroundColor = backgroundColor
        )
    }
}

/**
 * Shared by both styles so icon and title look the same in each. Here backgroundColor tints the
 * icon and text, and both turn gray when disabled, whatever color was passed.
 */
@Composable
private fun ButtonContent(
    @DrawableRes icon: Int,
    title: String,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,  
    backgroundColor: Color
) {
    // Icon and title are centred together across the full width, with the gap placed after the
    // icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = unit10),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompanionImage(
            icon = icon,
            modifier = Modifier.padding(end = unit16),
            tint = if (enabled) backgroundColor else gray,
        )
        // A null textStyle falls back to labelLarge. Limited to one line, so long titles never
        // wrap to a second row.
        CompanionAutoResizeText(
            text = title,
            style = textStyle ?: companionTypography.labelLarge,
            color = if (enabled) backgroundColor else gray,
            maxLines = 1
        )
    }
}

/**
 * Secondary style media button with outlined border
 */
@Composable
fun MediaButtonSecondary(
    onButtonClicked: () -> Unit = {},
    title: String,
    @DrawableRes icon: Int,
    textStyle: TextStyle? = null,
    backgroundColor: Color,
    enabled: Boolean = true,
) {
    // Only the disabled container color is overridden; every other color keeps the outlined
    // defaults. The border and the content both follow backgroundColor, so they always share one
    // color.
    OutlinedButton(
        onClick = onButtonClicked,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = companionShapes.small,
        colors = ButtonDefaults.outlinedButtonColors(
            disabledContainerColor = transparent
        ),
        border = BorderStroke(
            width = unit2,
            color = if (enabled) backgroundColor else gray  // Gray border when disabled
        )
    ) {
        ButtonContent(
            icon = icon,
            title = title,
            textStyle = textStyle,
            enabled = enabled,
            backgroundColor = backgroundColor
        )
    }
}

/**
 * Both previews use enabled = false, so they show only the disabled colors.
 */
@Composable
@Preview
fun MediaButtonPrimaryPreview() {
    MediaButton(
        title = "Filmi İzle",
        icon = R.drawable.ic_play,
        enabled = false
    )
}

@Composable
@Preview
fun MediaButtonSecondaryPreview() {
    MediaButton(
        title = "Fragmanı İzle",
        icon = R.drawable.ic_trailer,
        isSecondary = true,
        enabled = false
    )
}
