package com.weltatix.companion.pages.base

import android.view.Window
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class SheetCoverageCollector(
    private val isSheetCoveringScreen: MutableState<Boolean>,
    private val window: Window
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // The sheet covers the screen when its top offset is below 1% of the window height.
        val percentage = value / window.decorView.height * 100
        // For example, an offset of 15 in a 2000 px window is 0.75%, so the sheet counts as
        // covering.
        isSheetCoveringScreen.value = percentage < 1.0f
    }
}
