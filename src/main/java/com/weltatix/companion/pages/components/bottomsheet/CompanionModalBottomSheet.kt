/*
 * Provides the companion's modal bottom sheet: one remembered sheet state and pass-through
 * styling, plus an optional lock on dragging the content.
 */
package com.weltatix.companion.pages.components.bottomsheet

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Material 3 modal bottom sheet with the companion defaults. With sheetGesturesEnabled off, drags
 * on the content are consumed so the sheet cannot be dragged away; it still closes through
 * onDismiss (back press or scrim tap).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanionModalBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    skipPartiallyExpanded: Boolean = true,
    sheetGesturesEnabled: Boolean = true,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable ColumnScope.() -> Unit,
) {
    // The state is remembered across recompositions; with the default skipPartiallyExpanded = true
    // the sheet opens straight to full height, without a half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    // Every styling argument is forwarded unchanged, and onDismiss is the only close callback.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
    ) {
        // Unlocked content goes straight into the sheet's own ColumnScope.
        if (sheetGesturesEnabled) {
            content()
        } else {
            // The wrapping Column gives content a ColumnScope of its own, so content keeps the
            // same receiver type in both branches.
            Column(
                modifier = Modifier.pointerInput(Unit) {
                    // Only drags that begin on the content are consumed; the drag handle is passed
                    // separately and sits outside this Column.
                    detectVerticalDragGestures { change, _ -> change.consume() }
                },
                content = content
            )
        }
    }
}
