package com.weltatix.companion.pages.components.options

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onSwap: (Int, Int) -> Unit,
): DragDropState {
    val scope = rememberCoroutineScope()
    return remember(lazyListState) {
        DragDropState(lazyListState = lazyListState, onSwap = onSwap, scope = scope)
    }
}

/**
 * Drag state of a reorderable lazy list. A long press picks an item up; moving it over a
 * neighbour swaps the two through onSwap; on release the item settles back from its offset
 * (previousItemOffset) while the others animate to their new slots.
 */
class DragDropState(
    private val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val onSwap: (Int, Int) -> Unit,
) {
    /** Vertical distance the dragged item is drawn away from its slot. */
    var draggingItemOffset by mutableFloatStateOf(0f)
        private set

    /** Offset of the item just released, animated back to 0. */
    val previousItemOffset = Animatable(0f)

    /** Index of the item being dragged, null while nothing is dragged. */
    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    /** Index of the item released last, until its settle animation ends. */
    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    private var draggedDistance = 0f
    private var initiallyDraggedElement: LazyListItemInfo? = null

    private val currentElement: LazyListItemInfo?
        get() = currentIndexOfDraggedItem?.let { index ->
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        }

    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.also {
                currentIndexOfDraggedItem = it.index
                initiallyDraggedElement = it
            }
    }

    fun onDragInterrupted() {
        currentIndexOfDraggedItem?.let { index ->
            previousIndexOfDraggedItem = index
            val startOffset = draggingItemOffset
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    0f,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 1f)
                )
                previousIndexOfDraggedItem = null
            }
        }
        draggedDistance = 0f
        draggingItemOffset = 0f
        currentIndexOfDraggedItem = null
        initiallyDraggedElement = null
    }

    fun onDrag(offset: Offset) {
        draggedDistance += offset.y
        val initial = initiallyDraggedElement ?: return
        val current = currentElement ?: return
        draggingItemOffset = initial.offset + draggedDistance - current.offset

        val startOffset = current.offset + draggingItemOffset
        val endOffset = startOffset + current.size
        // The item swaps with the first visible neighbour whose middle it has passed.
        val target = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            item.index != current.index && when {
                draggingItemOffset > 0 -> endOffset > item.offset + item.size / 2 && item.index > current.index
                else -> startOffset < item.offset + item.size / 2 && item.index < current.index
            }
        }
        if (target != null) {
            onSwap(current.index, target.index)
            currentIndexOfDraggedItem = target.index
        }
    }

    /**
     * Scrolls the list while the dragged item is pushed past its top or bottom edge.
     */
    fun checkForOverScroll(): Float {
        val element = initiallyDraggedElement ?: return 0f
        val startOffset = element.offset + draggedDistance
        val endOffset = startOffset + element.size
        val viewportStart = lazyListState.layoutInfo.viewportStartOffset
        val viewportEnd = lazyListState.layoutInfo.viewportEndOffset
        return when {
            draggedDistance > 0 -> (endOffset - viewportEnd).takeIf { it > 0 }
            draggedDistance < 0 -> (startOffset - viewportStart).takeIf { it < 0 }
            else -> null
        } ?: 0f
    }

    suspend fun scrollIfNeeded() {
        val overScroll = checkForOverScroll()
        if (overScroll != 0f) lazyListState.scrollBy(overScroll)
    }
}
