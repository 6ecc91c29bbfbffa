/*
 * Fills a LazyListScope with the category picker's rows when invoked. It emits a sticky header
 * that gets the blurred bitmap state and dismiss callback, the regular categories, a second sticky
 * header, the other categories, and one trailing item. Tapping any row passes its item to
 * onConfirm and then calls onDismiss.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.weltatix.companion.pages.home.presentation

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.weltatix.companion.pages.home.domain.NavigationItem

class CompanionCategoriesSelectionSheetListContent(
    private val processedOptions: List<NavigationItem>,
    private val blurredBitmap: MutableState<Bitmap?>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onConfirm: (NavigationItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            CategoriesStickyHeader(
                blurredBitmap = blurredBitmap,
                onDismiss = onDismiss,
            )
        }

        // Regular categories first, other categories follow under their own header
        val (multi, other) = processedOptions.partition { !it.isOtherCategory }

        // partition keeps source order within each group: [A(other), B, C] gives multi [B, C] and
        // other [A]. isLastItem is true only for the final row of this group.
        scope.itemsIndexed(
            items = multi,
        ) { index, item ->
            CategoryOptionItem(
                text = item.name,
                onSelected = {
                    onConfirm(item)
                    onDismiss()
                },
                isLastItem = index == multi.lastIndex,
            )
        }

        // This header sits between the two groups and is emitted even when other is empty.
        scope.stickyHeader(content = stickyHeaderContent)

        // onConfirm runs before onDismiss, so the choice is reported before dismissal.
        scope.itemsIndexed(
            items = other,
        ) { index, item ->
            CategoryOptionItem(
                text = item.name,
                onSelected = {
                    onConfirm(item)
                    onDismiss()
                },
                isLastItem = index == other.lastIndex,
            )
        }

        scope.item(content = bottomSpacerContent)
    }
}
