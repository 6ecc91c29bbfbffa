/*
 * Sets the hosting activity window's status bar color, red_theme by default, each time this
 * composes.
 */
package com.weltatix.companion.pages.components.statusbar

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import com.weltatix.companion.assets.red_theme

@Composable
fun StatusBarColor(statusBarColor: Color = red_theme
) {
    val view = LocalView.current
    val context = view.context
    // The view's context must be the Activity itself; any other context makes this cast throw.
    val activity = context as Activity
    val window = activity.window
    window.statusBarColor = statusBarColor.toArgb()
}
