/*
 * Forwards the chosen category to the callback first, then sets the shared flag to false so the
 * bottom sheet closes.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.runtime.MutableState

private class CompanionNewsDashboardCategoryHandler(
    private val onCategorySelected: (String) -> Unit,
    private val showBottomSheet: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onCategorySelected(p1)
        showBottomSheet.value = false
    }
}
