/*
 * Blurs the incoming bitmap at an eighth of its size, publishes the full-size result to the shared
 * state, and recycles both intermediate bitmaps.
 */
package com.weltatix.companion.pages.home.presentation

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.core.graphics.scale

internal class BlurBitmapCallback(
    private val context: Context,
    private val blurredBitmap: MutableState<Bitmap?>
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // Blur a downscaled copy, then scale it back up to the original size
        val smallBitmap = bitmap.scale(bitmap.width / 8, bitmap.height / 8)
        val blurred = blurBitmap(context, smallBitmap, 10f)
        val scaledBack = blurred.scale(bitmap.width, bitmap.height)
        blurredBitmap.value = scaledBack

        smallBitmap.recycle()
        blurred.recycle()
    }
}
