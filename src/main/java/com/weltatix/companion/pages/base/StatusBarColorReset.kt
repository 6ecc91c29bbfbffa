/*
 * Restores the window status bar colour to red_theme when the disposable effect that returned this
 * object is disposed.
 */
package com.weltatix.companion.pages.base

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.toArgb
import com.weltatix.companion.assets.red_theme

internal class StatusBarColorReset(
    private val window: Window,
) : DisposableEffectResult {
    override fun dispose() {
        window.statusBarColor = red_theme.toArgb()
    }
}
