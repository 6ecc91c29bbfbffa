/*
 * Holds one icon lambda that is created once and shared as the collapsed mini player's content.
 */
package com.weltatix.companion.pages.base.player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.weltatix.companion.R

/**
 * Composable singletons for [BottomSheetCollapsedMiniPlayer] content.
 */
internal object ComposableSingletonsBottomSheetCollapsedMiniPlayer {

    /**
     * Draws ic_arrow_up with Color.Unspecified so the drawable keeps its own colours, and with no
     * content description.
     */
    val collapsedMiniPlayerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_up),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

}
