/*
 * Closes the bottom sheet by writing false into the shared Compose state it holds.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.runtime.MutableState

private class HideBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
