/*
 * Wraps content in MaterialTheme with the app's shapes and typography, and tints the hosting
 * Activity's status bar red_theme.
 */
package com.weltatix.companion.assets

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

@Composable
fun CompanionTheme(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // SideEffect runs after every successful composition, so the status bar color is applied again
    // on each recomposition.
    SideEffect {
        // The cast throws ClassCastException if the view's context is not an Activity.
        val window = (view.context as Activity).window
        window.statusBarColor = red_theme.toArgb()
    }

    // No colorScheme is passed, so MaterialTheme keeps the scheme from its surrounding
    // composition.
    MaterialTheme(
        shapes = companionShapes,
        typography = companionTypography,
        content = content
    )
}
