/*
 * Immutable flight map screen state: a loading flag and the map image fetcher, null until one
 * loads.
 */
package com.weltatix.companion.pages.flightMap.viewmodel

import android.net.Uri
import coil.fetch.Fetcher

data class CompanionFlightMapState(
    val isLoading: Boolean = false,
    val flightMapImage: Fetcher.Factory<Uri>? = null,
)
