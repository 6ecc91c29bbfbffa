/*
 * Draws the Material 3 secondary tab indicator in blue, placed under the tab whose position
 * matches the held state's tabIndex.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.assets.blue
import com.weltatix.companion.pages.home.viewmodel.CompanionHomeState

class TabIndicator(private val state: CompanionHomeState) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // tabIndicatorOffset is declared on TabRowDefaults, so it needs that scope
        TabRowDefaults.run {
            SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[state.tabIndex]),
                color = blue
            )
        }
    }
}
