/*
 * Stores the given map URL as flightMap in the view model's state.
 */
package com.weltatix.companion

import kotlinx.coroutines.flow.update

fun CompanionRootViewModel.observeFlightMapChangesState(mapUrl: String) {

    _state.update {
        it.copy(flightMap = mapUrl)
    }
}
