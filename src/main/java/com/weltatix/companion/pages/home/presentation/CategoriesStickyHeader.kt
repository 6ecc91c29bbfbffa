/*
 * Draws the categories sheet header as a full-width dark-blue row, with the localized title on the
 * left and a close icon on the right. Closing recycles the shared blurred bitmap, clears the
 * state, then calls onDismiss. This is the same teardown order used when a category is picked. The
 * click lambda is remembered, so it is rebuilt only when blurredBitmap or onDismiss changes.
 */
package com.weltatix.companion.pages.home.presentation

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.iron
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.icons.CompanionIcon

/**
 * Declared on LazyItemScope so it can be emitted as an item of a lazy list; blurredBitmap is the
 * state the blur callback fills.
 */
@Composable
internal fun LazyItemScope.CategoriesStickyHeader(
    blurredBitmap: MutableState<Bitmap?>,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(darkBlue),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OptionHeader(CompanionModule.keyToText(R.string.categories), Modifier)
        // Close button releases the blurred background before dismissing
        CompanionIcon(
            Modifier.padding(end = CompanionConstants.COMPANION_GRID_PADDING_DP),
            R.drawable.ic_close_sheet,
            iron,
            onClick = remember(blurredBitmap, onDismiss) {
                {
                    // The safe call skips recycling when no blur was produced or it was already
                    // cleared.
                    blurredBitmap.value?.recycle()
                    // Nulling the state triggers recomposition of its readers, so nothing keeps
                    // drawing the recycled bitmap.
                    blurredBitmap.value = null
                    onDismiss()
                }
            }
        )
    }
}
