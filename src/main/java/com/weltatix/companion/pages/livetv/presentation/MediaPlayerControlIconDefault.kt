/*
 * Draws a single play-arrow icon button that runs the given click handler, which does nothing by
 * default.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun MediaPlayerControlIcon(
    onClick: () -> Unit = {},
) {
    IconButton(onClick = onClick) {
        // Accessibility services announce the content description for this button.
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "App Logo"
        )
    }
}
