/*
 * Releases the blurred bitmap held in the shared state when the Compose effect is disposed; a null
 * value is skipped.
 */
package com.weltatix.companion.pages.home.presentation

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class BlurredBitmapDisposable(
    private val blurredBitmap: MutableState<Bitmap?>,
) : DisposableEffectResult {
    override fun dispose() {
        blurredBitmap.value?.recycle()
    }
}
