package com.weltatix.companion.pages.base.player

import androidx.compose.ui.unit.Dp
import com.weltatix.companion.assets.values.unit144

/**
 * Constants for the companion player.
 */
internal object CompanionPlayerConstants {

    /**
     * Peek height of the bottom sheet.
     */
    val SHEET_PEEK_HEIGHT: Dp = unit144

}
