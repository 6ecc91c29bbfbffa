/*
 * Draws the confirm label for a date picker's button row, using the shared okay string and
 * darkBlue colour.
 */
package com.weltatix.companion.pages.components.pickers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.darkBlue

@Composable
fun RowScope.DatePickerOkayText() {
    Text(text = CompanionModule.keyToText(R.string.okay),
        color = darkBlue)
}
