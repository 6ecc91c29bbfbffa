package com.weltatix.companion.pages.home.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.MediaInfoUIModel

/**
 * Header above the home media rows: the add-flight card when no flight is set, then the featured
 * movies slider when the selected tab shows one and there are movies to slide.
 */
@Composable
internal fun ProvideHeaderContent(
    shouldShowSlider: Boolean,
    shouldShowAddFlightWidget: Boolean,
    movies: List<MediaInfoUIModel>,
    onHomeSliderClicked: (String) -> Unit,
    titleOfContentPeriod: String,
    onAddFlightClicked: () -> Unit,
) {
    Column {
        if (shouldShowAddFlightWidget) {
            AddFlightWidget(
                titleOfContentPeriod = titleOfContentPeriod,
                modifier = Modifier.padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                onAddFlightClicked = onAddFlightClicked,
            )
        }
        if (shouldShowSlider && movies.isNotEmpty()) {
            HomePageSlider(
                movieList = movies,
                onHomeSliderClicked = onHomeSliderClicked,
            )
        }
    }
}
