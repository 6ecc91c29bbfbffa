/*
 * Draws every entry of state.parentalControlOptions as a radio-style row, all inside one lazy list
 * item. The caller owns the selection: the row equal to selectedOption is highlighted and its
 * radio button filled, and a tap only reports the option through onOptionSelected without changing
 * anything here. The checked flag gates the whole list, setting whether the row and the radio
 * button react to clicks, the row alpha and the text colours.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.grayInfinity
import com.weltatix.companion.assets.white_gray_dark
import com.weltatix.companion.assets.whiteGray
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit4
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.pages.parentalcontrol.viewmodel.CompanionParentalControlState

// One selectable row per parental control option; rows are dimmed and disabled while not checked.
@Composable
internal fun LazyItemScope.ParentalControlSelectionItemContent(
    state: CompanionParentalControlState,
    selectedOption: ParentalControlOption?,
    checked: Boolean,
    onOptionSelected: (ParentalControlOption) -> Unit
) {
    // Every option is emitted in this one item scope, so the enclosing lazy list treats the whole
    // set as a single item. An empty options list draws nothing.
    state.parentalControlOptions.forEach { option ->
        Column(
            modifier = Modifier.padding(horizontal = unit40, vertical = unit10),
            verticalArrangement = Arrangement.spacedBy(unit4),
            horizontalAlignment = Alignment.Start
        ) {
            // Matching uses data class equality, so a row counts as selected only when key, code
            // and data all equal selectedOption. For example, with checked false the row is drawn
            // at 0.6 alpha and checked is passed to noRippleClickable as false.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (option == selectedOption) white_gray_dark else whiteGray)
                    .alpha(if (checked) 1f else 0.6f)
                    .noRippleClickable(checked) { onOptionSelected(option) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The radio button has its own onClick that reports the same option, and it is
                // enabled only while checked.
                RadioButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = RadioButtonDefaults.colors(selectedColor = blue, unselectedColor = gray),
                    selected = option == selectedOption,
                    onClick = { onOptionSelected(option) },
                    enabled = checked
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = unit8, vertical = unit32)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.spacedBy(unit4),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is the raw key string, not a resource lookup, and both texts turn
                    // gray when unchecked.
                    Text(
                        text = option.key,
                        color = if (checked) grayInfinity else gray,
                        style = companionTypography.titleMedium
                    )
                    // data goes through CompanionModule.keyToText the same way R.string.save does,
                    // so it holds a string resource id.
                    Text(
                        text = CompanionModule.keyToText(option.data),
                        color = if (checked) grayInfinity else gray,
                        style = companionTypography.bodySmall
                    )
                }
            }
        }
    }
}
