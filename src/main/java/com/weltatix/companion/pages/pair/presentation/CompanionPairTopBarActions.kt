package com.weltatix.companion.pages.pair.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * One shared lambda, so every caller gets the same instance, and it draws nothing in the row.
 */
internal object CompanionPairTopBarActions {
    // Empty action slot for the launched top bar.
    val empty: @Composable RowScope.() -> Unit = {}
}
