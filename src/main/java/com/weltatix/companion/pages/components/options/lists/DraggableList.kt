/*
 * Draws a list whose rows can be reordered by long-press dragging. Pointer gestures on the whole
 * LazyColumn go to a DragDropState that shares the list's LazyListState. The calls come in order:
 * onDragStart picks the row under the finger, then onDrag and a scroll step run for every move,
 * and onDragInterrupted runs on release or cancel. DraggableMediaOption draws each row, receiving
 * the drag state and the row's index.
 */
package com.weltatix.companion.pages.components.options.lists

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.weltatix.companion.pages.components.options.items.DraggableMediaOption
import com.weltatix.companion.pages.components.options.rememberDragDropState
import kotlinx.coroutines.launch

/**
 * Lazy list whose items can be reordered by long-press dragging; each move is reported through
 * onSwap with the two indexes. onItemDragged draws one item and learns whether it is being dragged.
 */
@Composable
fun <T> DraggableList(
    modifier: Modifier = Modifier,
    draggableItemId: (T) -> Any,
    onSwap: (from: Int, to: Int) -> Unit,
    items: List<T>,
    onItemDragged: @Composable (ColumnScope, T, Int, Boolean) -> Unit,
) {
    // One list state is used both for layout and for the drag state's hit tests, so both read the
    // same visible item offsets.
    val listState = rememberLazyListState()
    val dragDropState = rememberDragDropState(lazyListState = listState, onSwap = onSwap)
    // The onDrag callback is not a suspend function, so scrollBy has to be launched in a coroutine
    // from this scope.
    val scope = rememberCoroutineScope()

    LazyColumn(
        modifier = modifier.pointerInput(dragDropState) {
            // Each drag delta first moves the row, then launches a scroll step. End and cancel
            // both call onDragInterrupted, so a cancelled drag settles back the same way as a
            // drop.
            detectDragGesturesAfterLongPress(
                onDragStart = { offset -> dragDropState.onDragStart(offset) },
                onDrag = { change, offset ->
                    change.consume()
                    dragDropState.onDrag(offset)
                    scope.launch { dragDropState.scrollIfNeeded() }
                },
                onDragEnd = { dragDropState.onDragInterrupted() },
                onDragCancel = { dragDropState.onDragInterrupted() },
            )
        },
        state = listState,
    ) {
        // Keys must be unique per item. With keys, a swap of rows 2 and 3 moves the two keyed
        // slots instead of recomposing their contents in place.
        itemsIndexed(items = items, key = { _, item -> draggableItemId(item) }) { index, item ->
            DraggableMediaOption(
                modifier = Modifier,
                dragDropState = dragDropState,
                index = index,
            ) { isDragging ->
                onItemDragged(this, item, index, isDragging)
            }
        }
    }
}
