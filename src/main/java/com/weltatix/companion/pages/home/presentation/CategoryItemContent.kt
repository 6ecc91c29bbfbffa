/*
 * Renders the category at items[index] as one list row. Selecting it frees the blurred background,
 * reports the item, then dismisses.
 */
package com.weltatix.companion.pages.home.presentation

import android.graphics.Bitmap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.weltatix.companion.pages.home.domain.NavigationItem

@Composable
internal fun LazyItemScope.CategoryItemContent(
    index: Int,
    items: List<NavigationItem>,
    categories: List<NavigationItem>,
    onConfirm: (NavigationItem) -> Unit,
    onDismiss: () -> Unit,
    blurredBitmap: MutableState<Bitmap?>
) {
    // index must lie within items. isLastItem compares against categories.size, so with 5
    // categories only index 4 counts as last.
    val item = items[index]
    CategoryOptionItem(
        text = item.name,
        onSelected = {
            blurredBitmap.value?.recycle()
            blurredBitmap.value = null
            onConfirm(item)
            onDismiss()
        },
        isLastItem = index == categories.size - 1
    )
}
