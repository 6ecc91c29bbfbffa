/*
 * Wraps one lazy-list row for drag reordering, driven by a shared DragDropState. The row at the
 * current dragged index is lifted with zIndex and shifted by an animated, scaled drag offset. The
 * row at the previous dragged index stays lifted and follows its own animated offset. Every other
 * row animates into new placements, and content learns whether its row is dragged.
 */
package com.weltatix.companion.pages.components.options.items

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

import com.weltatix.companion.pages.components.options.DragDropState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.DraggableMediaOption(
    modifier: Modifier,
    dragDropState: DragDropState,
    index: Int,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    // Offsets are damped so the item trails the pointer
    val animOffset = animateFloatAsState((dragDropState.draggingItemOffset * 0.65f),
            label = "")

    // The same 0.65 scale applies to the released item, so a 100 px offset becomes a 65 px
    // translation target.
    val animPrevOffset = animateFloatAsState(( (dragDropState.previousItemOffset.value * 0.65f)),
        label = "")


    // This is false whenever no item is being dragged, since the index is null then.
    val isDragging = dragDropState.currentIndexOfDraggedItem?.let { draggedIndex -> index == draggedIndex }
        ?: false

    val offsetModifier = if (isDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = animOffset.value
            }
    } else {
        val previousItem = dragDropState.previousIndexOfDraggedItem

        // Rows other than the one just released slide into their new slots with a tween.
        if(previousItem == null || index != previousItem){
                Modifier.animateItemPlacement(
                    animationSpec = tween(
                        easing = FastOutLinearInEasing
                    )
                )
        }
        else{
            // The just-released row stays above its neighbours and follows the animated previous
            // offset instead of the placement animation.
            Modifier
                .zIndex(1f)
                .graphicsLayer {
                    translationY = animPrevOffset.value
                }
        }
    }

    // The caller's modifier comes before the offset modifier.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.then(offsetModifier)
    ) {
        content(isDragging)
    }
}
