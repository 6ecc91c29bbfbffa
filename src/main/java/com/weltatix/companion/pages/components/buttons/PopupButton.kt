/*
 * Draws full-width popup buttons with square corners, using one flag to switch the background
 * between the primary red theme color and darkBlue. Previews render both variants.
 */
package com.weltatix.companion.pages.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.assets.values.unit10

/**
 * Full-width button used in popups.
 * @param onButtonClick Button on click callback.
 * @param text Button text.
 * @param isPrimary If true, button will be primary button. If false, button will be secondary button.
 */
@Composable
fun PopupButton(modifier: Modifier = Modifier, text: String, isPrimary: Boolean = true, onButtonClick: () -> Unit) {
    // fillMaxWidth is added after the caller's modifier, so the button always spans its parent. A
    // zero corner radius keeps the edges square.
    Button(
        onClick = onButtonClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(unit0),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isPrimary) red_theme else darkBlue,
            contentColor = white
        )
    ) {
        // The label is explicitly white to match contentColor, with 10 units of padding on every
        // side.
        Text(text = text, modifier = Modifier.padding(unit10), color = white, style = companionTypography.titleMedium)
    }
}

@Preview(showBackground = true)
@Composable
fun PrimaryButtonPreview() {
    PopupButton(text = "Primary", isPrimary = true, onButtonClick = {})
}

@Preview(showBackground = true)
@Composable
fun SecondaryButtonPreview() {
    // Passing isPrimary = false previews the darkBlue secondary background.
    PopupButton(text = "Secondary", isPrimary = false, onButtonClick = {})
}
