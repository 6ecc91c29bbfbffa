/*
 * Compose preview of ParentalControlValidatePasswordScreen with no-op callbacks, used only for
 * design-time rendering.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ParentalControlValidatePasswordScreenPreview() {
    ParentalControlValidatePasswordScreen(
        onPasswordChange = {},
        onValidateClick = {}
    )
}
