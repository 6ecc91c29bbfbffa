/*
 * Renders the app's standard themed Material button. The caller supplies the label, the click
 * callback and the enabled flag, and the button draws them with the shared small shape, title
 * typography and theme colors.
 */
package com.weltatix.companion.pages.components.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.grayLight
import com.weltatix.companion.assets.red_theme_dark
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit18

@Composable
fun THYButton(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    buttonText: String,
    isButtonEnable: Boolean
) {
    // The positional colors are background, content and disabled background, so when
    // isButtonEnable is false the button turns grayLight and ignores clicks.
    Button(
        onClick = onButtonClick, modifier = modifier,
        enabled = isButtonEnable,
        shape = companionShapes.small,
        colors = ButtonDefaults.buttonColors(red_theme_dark, white, grayLight)
    ) {
        // Setting the color here keeps the label white even while the button is disabled.
        Text(
            text = buttonText,
            modifier = Modifier.padding(vertical = unit18),
            color = white,
            style = companionTypography.titleMedium
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultButtonPreview() {
    THYButton(onButtonClick = {}, buttonText = "Add Flight", isButtonEnable = false)
}
