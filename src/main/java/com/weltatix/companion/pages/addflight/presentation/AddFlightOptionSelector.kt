/*
 * Renders one labeled selector row for the add-flight form: a caption above a rounded gray box
 * that shows either the chosen value or a hint, with an optional trailing icon. The composable
 * holds no state of its own. The caller owns the selected value and is told about taps through the
 * click callback. Disabling grays the text and icon and blocks the callback. A preview shows one
 * filled example.
 */
package com.weltatix.companion.pages.addflight.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.grayInfinity
import com.weltatix.companion.assets.grayLight
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.LetterSpacings
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.pages.components.backgrounds.ColoredRoundedCornerBox

@Composable
fun AddFlightOptionSelector(
    @StringRes optionTitle: Int,
    stateValue: String?,
    @StringRes hint: Int,
    @DrawableRes icon: Int? = null,
    isEnabled: Boolean = true,
    onOptionSelectorClicked: () -> Unit,
) {

    // Text is gray when the row is disabled or nothing is chosen. For example, stateValue "" with
    // isEnabled true gives gray, while "İstanbul" gives grayInfinity.
    val textColor = if (!isEnabled || stateValue.isNullOrEmpty()) gray else grayInfinity

    Column(
        modifier = Modifier
            .background(theme_primary)
            .padding(
                vertical = unit16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title resource id is turned into text through CompanionModule.keyToText instead of
        // stringResource.
        Text(
            text = CompanionModule.keyToText(optionTitle),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(bottom = unit8),
            color = dark_80,
            letterSpacing = LetterSpacings.Positive.sp05,
            style = companionTypography.bodySmall,
        )

        // The box still takes clicks when disabled, so the isEnabled check inside onClick is what
        // keeps the callback from firing.
        ColoredRoundedCornerBox(
            boxColor = grayLight,
            onClick = {
                if (isEnabled)
                    onOptionSelectorClicked()
            }
        ) {
            // Both null and empty stateValue count as unselected and fall back to the hint text.
            Text(
                text = if (stateValue.isNullOrEmpty()) CompanionModule.keyToText(hint) else stateValue,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(unit32),
                color = textColor,
                letterSpacing = LetterSpacings.Positive.sp05,
                style = companionTypography.titleSmall,
            )

            icon?.let {
                // Color.Unspecified keeps the drawable's own colors, and a disabled row tints it
                // gray. With a null contentDescription, accessibility services treat the icon as
                // decorative.
                Icon(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = if (isEnabled) Color.Unspecified else gray
                )
            }
        }
    }
}

@Preview()
@Composable
fun AddFlightOptionSelectorPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The preview uses the enabled default with no icon and a filled value, so it shows the
        // selected-value color.
        AddFlightOptionSelector(
            optionTitle = R.string.departure_city,
            stateValue = "İstanbul",
            hint = R.string.select_city,
            onOptionSelectorClicked = {}
        )
    }
}
