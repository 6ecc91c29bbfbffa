package com.weltatix.companion.pages.musicplanet.presentation

import androidx.compose.runtime.Composable
import com.weltatix.companion.pages.components.icons.CompanionCheckIcon

// Checked icon with a no-op click handler
internal val checkedIconContent: @Composable () -> Unit = {
    CompanionCheckIcon(true, {})
}

// Content slot that draws nothing
internal val emptyContent: @Composable () -> Unit = {}
