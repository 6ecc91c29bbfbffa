/*
 * Renders one city search option as a start-padded, full-width column holding one or two
 * headline-styled texts, both in the dark_80 color.
 */
package com.weltatix.companion.pages.addflight.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.CityCode

/**
 * Displays a city search option: the city name (or the IATA code when the city is empty),
 * followed by the IATA code when both are present.
 * */
@Composable
internal fun AddFlightSearchOption(item: CityCode) {
    // Height wraps its content, so the column is only one line tall when the second text is
    // skipped.
    Column(
        modifier = Modifier
            .padding(start = CompanionConstants.COMPANION_GRID_PADDING_DP)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty city and code "ABC", this line shows "ABC"; with both empty it still
        // renders an empty text with its bottom padding.
        Text(
            text = item.city.ifEmpty { item.iataCode },
            modifier = Modifier.padding(bottom = unit8),
            color = dark_80,
            style = companionTypography.headlineMedium,
        )

        // Requiring a non-empty city keeps the code from appearing twice, since the first text
        // already falls back to it.
        if (item.city.isNotEmpty() && item.iataCode.isNotEmpty()) {
            Text(
                text = item.iataCode,
                color = dark_80,
                style = companionTypography.headlineMedium
            )
        }
    }
}
