/*
 * Shows the remove-all button as a lazy list item only while preview mode is off, and animates it
 * in and out when that flag changes. The code runs inside the outer ColumnScope passed in. This
 * selects the column overload of AnimatedVisibility, whose defaults fade and expand or shrink
 * vertically.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioState
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent

internal class RemoveAllVisibilityItem(
    private val columnScope: ColumnScope,
    private val state: CompanionAudioState,
    private val changed: Int,
    private val dialogState: MutableState<CompanionDialogEvent>?,
    private val removeAll: () -> Unit,
    private val dirty: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
    ) {
        // Without with(columnScope), the plain AnimatedVisibility overload would be chosen, with
        // different default transitions.
        with(columnScope) {
            AnimatedVisibility(
                visible = !state.isPreviewModeEnabled,
                content =
                    RemoveAllButton(
                        dialogState,
                        removeAll,
                        dirty,
                    ),
            )
        }
    }
}
