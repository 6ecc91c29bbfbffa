/*
 * No-argument callable that sets the shared visibility state to true and never back to false.
 */
package com.weltatix.companion.pages.weather.presentation

import androidx.compose.runtime.MutableState

internal class ShowBottomSheetOpener(
    private val showBottomSheetDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheetDelegate.value = true
    }
}
