/*
 * Callable that copies its Boolean argument into the shared MutableState, so Compose readers of
 * that state recompose.
 */
package com.weltatix.companion.pages.weather.presentation

import androidx.compose.runtime.MutableState

internal class BottomSheetVisibilitySetter(
    private val showBottomSheetDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showBottomSheetDelegate.value = it
    }
}
