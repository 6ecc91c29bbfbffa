/*
 * A DisposableEffect result that removes the given global layout listener from the given
 * ViewTreeObserver when the effect is disposed.
 */
package com.weltatix.companion.pages.livetv.presentation

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

private class GlobalLayoutListenerDisposer(
    private val viewTreeObserver: ViewTreeObserver,
    private val globalListener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
    }
}
