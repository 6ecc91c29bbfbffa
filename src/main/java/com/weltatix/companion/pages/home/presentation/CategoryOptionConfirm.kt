/*
 * Packs the confirm action for one category option into a function object. It recycles and clears
 * the shared blurred bitmap, reports the option through onConfirm, then dismisses.
 */
package com.weltatix.companion.pages.home.presentation

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.weltatix.companion.pages.home.domain.NavigationItem

internal class CategoryOptionConfirm(
    private val onConfirm: (NavigationItem) -> Unit,
    private val option: NavigationItem,
    private val onDismiss: () -> Unit,
    private val blurredBitmap: MutableState<Bitmap?>
) : () -> Unit {

    override fun invoke() {
        blurredBitmap.value?.recycle()
        blurredBitmap.value = null
        onConfirm(option)
        onDismiss()
    }
}
