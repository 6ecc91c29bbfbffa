/*
 * Renders a full-width save button inside a lazy list item and passes the click straight to the
 * caller's onSaveClick. The label comes from CompanionModule.keyToText with the save string
 * resource, and the button is always enabled.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit80
import com.weltatix.companion.pages.components.buttons.THYButton

@Composable
internal fun LazyItemScope.ParentalControlSaveButton(
    onSaveClick: () -> Unit
) {
    // The horizontal padding of unit40 matches the option rows in
    // ParentalControlSelectionItemContent.
    THYButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = unit40, vertical = unit80),
        onButtonClick = onSaveClick,
        buttonText = CompanionModule.keyToText(R.string.save),
        isButtonEnable = true
    )
}
