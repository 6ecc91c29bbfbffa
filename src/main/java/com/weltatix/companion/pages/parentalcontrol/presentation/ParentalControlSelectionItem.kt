/*
 * Draws a full-width, padded lazy-list row with a localized title aligned to the start and a
 * switch aligned to the end. The row keeps no state of its own: it shows the checked value it was
 * built with and hands each user toggle straight to onCheckedChange, so the switch only changes
 * once the caller rebuilds the row with a new value. Its content is a composable extension on
 * LazyItemScope, so it can only be called inside a lazy list item.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.clearSkyBlue
import com.weltatix.companion.assets.grayInfinity
import com.weltatix.companion.assets.lightSlateGray
import com.weltatix.companion.assets.tempest
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit40

internal class ParentalControlSelectionItem(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(unit40)
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = CompanionModule.keyToText(R.string.parental_control),
                style = companionTypography.titleSmall,
                color = grayInfinity
            )

            Switch(
                modifier = Modifier.align(Alignment.CenterEnd),
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = blue,
                    checkedTrackColor = clearSkyBlue,
                    uncheckedThumbColor = tempest,
                    uncheckedTrackColor = lightSlateGray
                ),
            )
        }
    }
}
