/*
 * Renders the home header by forwarding its settings to ProvideHeaderContent when invoked as a
 * composable. It passes both visibility flags, the period title and the two click callbacks
 * through unchanged, and it takes only featuredMovies from the held CompanionHomeState. The state
 * is fixed at construction, so new movies appear only through the state object this instance was
 * built with.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.runtime.Composable

import com.weltatix.companion.pages.home.viewmodel.CompanionHomeState

class HeaderContent(
    private val shouldShowSlider: Boolean,
    private val shouldShowAddFlightWidget: Boolean,
    private val state: CompanionHomeState,
    private val onHomeSliderClicked: (String) -> Unit,
    private val titleOfContentPeriod: String,
    private val onAddFlightClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ProvideHeaderContent(
            shouldShowSlider = shouldShowSlider,
            shouldShowAddFlightWidget = shouldShowAddFlightWidget,
            movies = state.featuredMovies,
            onHomeSliderClicked = onHomeSliderClicked,
            titleOfContentPeriod = titleOfContentPeriod,
            onAddFlightClicked = onAddFlightClicked,
        )
    }
}
