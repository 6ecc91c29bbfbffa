package com.weltatix.companion.pages.components.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.launch

/**
 *
 * ModalBottomSheet Custom composable implementation.
 *
 * @param sheetContent Sheet body; receives callbacks that show and hide the sheet.
 * @param sheetShape Shape MaterialTheme.shapes.large as default.
 * @param skipHalfExpanded Boolean
 * @param sheetGesturesEnabled Boolean
 * @param state ModalBottomSheetState? A hidden state is remembered when null.
 * @param content Screen content; receives callbacks that show and hide the sheet.
 *
 */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompanionModalBottomSheetLayout(
    state: ModalBottomSheetState? = null,
    skipHalfExpanded: Boolean = true,
    sheetGesturesEnabled: Boolean = false,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetContent: @Composable (showSheet: () -> Unit, hideSheet: () -> Unit) -> Unit,
    content: @Composable (showSheet: () -> Unit, hideSheet: () -> Unit) -> Unit
) {
    // When a state is passed in, skipHalfExpanded is ignored; it only shapes the state remembered
    // here.
    val sheetState = state?: rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = skipHalfExpanded
    )

    // Jobs launched here are cancelled when this composable leaves the composition.
    var coroutineScope = rememberCoroutineScope()

    // Back is intercepted only while the sheet is not Hidden; otherwise back presses fall through
    // to normal navigation.
    BackHandler(enabled = sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        if (sheetState.isVisible){
            // hide() suspends until the animation ends, so it must run in a coroutine.
            coroutineScope.launch { sheetState.hide() }
        }
    }

    // The sheet and the screen get the same show and hide callbacks.
    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent(
                { coroutineScope.launch { sheetState.show() } },
                { coroutineScope.launch { sheetState.hide() } }
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        content = {
            content(
                { coroutineScope.launch { sheetState.show() } },
                { coroutineScope.launch { sheetState.hide() } }
            )
        }
    )
}
