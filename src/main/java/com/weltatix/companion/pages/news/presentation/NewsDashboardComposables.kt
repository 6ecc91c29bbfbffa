/*
 * Holds a reusable composable lambda for the news dashboard's lazy lists.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.constants.CompanionConstants

object NewsDashboardComposables {
    /**
     * It has a LazyItemScope receiver, so a lazy list can use it as an item body. It draws only
     * blank space as tall as the bottom grid padding.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                CompanionConstants.COMPANION_BOTTOM_GRID_PADDING_DP
            )
        )
    }

}
