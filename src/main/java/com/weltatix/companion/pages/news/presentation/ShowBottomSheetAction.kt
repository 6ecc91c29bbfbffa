/*
 * Opens the bottom sheet by setting the shared Compose state flag to true.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.runtime.MutableState

private class ShowBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = true
    }
}
