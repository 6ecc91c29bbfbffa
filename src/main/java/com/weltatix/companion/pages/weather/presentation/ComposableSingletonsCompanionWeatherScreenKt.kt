/*
 * Keeps two composable lambdas in static fields so every caller reuses the same instance: a globe
 * image and a spacer for lazy list items.
 */
package com.weltatix.companion.pages.weather.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.R
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.images.CompanionImage

/**
 * To save compose composables instances as lambda
 */
internal object ComposableSingletonsCompanionWeatherScreenKt {

    /**
     * Takes no parameters and shows the globe drawable, with "Select City" as its accessibility
     * label.
     */
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        CompanionImage(
            icon = R.drawable.ic_globe,
            contentDescription = "Select City"
        )
    }

    /**
     * Its LazyItemScope receiver means it can only be used as lazy list item content. The spacer's
     * height is the shared bottom grid padding constant.
     */
    @JvmField
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(CompanionConstants.COMPANION_BOTTOM_GRID_PADDING_DP))
    }
}
