/*
 * Sealed events that either show a dialog with its data and callbacks or dismiss it.
 */
package com.weltatix.companion.pages.components.dialog

import com.weltatix.companion.model.DialogData

sealed class CompanionDialogEvent {
    /**
     * Both callbacks default to no-ops, so callers may omit either.
     */
    data class Show(
        val data: DialogData?,
        val onActionPositive: () -> Unit = {},
        val onActionNegative: () -> Unit = {}
    ) : CompanionDialogEvent()
    data object Dismiss : CompanionDialogEvent()
}
