/*
 * Shows a flight map image. The screen sets the top bar title, asks the view model to fetch the
 * image for flightMap, and renders the collected state. The content function hands loading and
 * emptiness to CompanionContentWrapper and draws the image centered on a chickweed background. The
 * opt-in is needed to reach Koin's root scope through GlobalContext.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.weltatix.companion.pages.flightMap.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.flightMap.viewmodel.CompanionFlightMapState
import com.weltatix.companion.pages.flightMap.viewmodel.CompanionFlightMapViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * model is resolved from Koin's root scope. flightMap defaults to an empty string, which the
 * content treats as empty.
 */
@Composable
fun CompanionFlightMapScreen(
    model: CompanionFlightMapViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope),
    flightMap: String = "",
    onTopBarLaunched: (TopBarState) -> Unit
) {
    val modelState = model.state.collectAsState().value

    CompanionLaunchedTopBar(
        title = CompanionModule.keyToText(R.string.flight_map),
        onTopBarLaunched = onTopBarLaunched
    )

    // Keyed on flightMap, so the fetch runs on first composition and again only when the value
    // changes, not on every recomposition.
    LaunchedEffect(flightMap) {
        model.fetchMapImage(flightMap)
    }

    CompanionFlightMapContent(modelState, flightMap)
}

@Composable
fun CompanionFlightMapContent(
    state: CompanionFlightMapState,
    flightMap: String
) {
    // Emptiness depends only on flightMap being blank, so "" or "   " counts as empty whatever the
    // state holds.
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = flightMap.isBlank(),
        shimmerType = ShimmerType.DETAIL
    ) {
        // Nothing is drawn inside the wrapper until the state holds an image.
        state.flightMapImage?.let {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(chickweed),
                contentAlignment = Alignment.Center
            ) {
                CompanionAsyncImage(
                    modifier = Modifier.fillMaxWidth(),
                    data = it,
                    placeHolder = R.drawable.bg_flightmap,
                    crossFade = true
                )
            }
        }
    }
}
