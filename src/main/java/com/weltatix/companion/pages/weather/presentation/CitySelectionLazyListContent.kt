/*
 * Declares the city-picker list: one tappable row per city, the selected one in red with a check
 * icon, dividers between rows, then a bottom spacer. invoke runs when the list's content is
 * declared, and each row's body runs as Compose composes that row. Taps only go out through
 * onCitySelected; the highlight moves only when a new selectedCity is passed in.
 */
package com.weltatix.companion.pages.weather.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import com.weltatix.companion.R
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.CityData
import com.weltatix.companion.pages.components.icons.CompanionIcon

internal class CitySelectionLazyListContent(
    private val cityList: List<CityData>,
    private val selectedCity: CityData?,
    private val onCitySelected: (CityData) -> Unit,
    private val dirty: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.itemsIndexed(items = cityList) { index, cityData ->
            val isSelected = cityData.cityName == selectedCity?.cityName
            // The selected row uses titleMedium and every other row uses headlineMedium; the icon
            // below takes its size from this choice.
            val selectedTextStyle = if (isSelected) companionTypography.titleMedium else companionTypography.headlineMedium
            // Check icon is sized to match the font size of the city name
            val iconSize = with(LocalDensity.current) { selectedTextStyle.fontSize.toPx().toDp() }
            Column(
                modifier = Modifier.padding(
                    vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(CompanionConstants.COMPANION_GRID_PADDING_DP)
                        .noRippleClickable { onCitySelected(cityData) },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = cityData.cityName,
                        color = if (isSelected) red else black_30,
                        style = selectedTextStyle
                    )
                    if (isSelected) {
                        CompanionIcon(
                            modifier = Modifier.size(iconSize),
                            icon = R.drawable.ic_check_sheet,
                            tint = red
                        )
                    }
                }
            }
            // Dividers go only between rows: three cities give two dividers, and an empty list
            // gives none, leaving just the spacer.
            if (index != cityList.lastIndex) {
                HorizontalDivider()
            }
        }
        p1.item {
            Spacer(modifier = Modifier.height(CompanionConstants.COMPANION_GRID_PADDING_DP))
        }
    }
}
