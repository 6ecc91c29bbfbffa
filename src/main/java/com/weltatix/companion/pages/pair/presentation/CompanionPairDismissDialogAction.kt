/*
 * Hides a dialog by clearing its shown flag, then runs the dismiss callback.
 */
package com.weltatix.companion.pages.pair.presentation

import androidx.compose.runtime.MutableState

private class CompanionPairDismissDialogAction(
    private val dialogShowState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared first, so it already reads false when onDismiss runs.
        dialogShowState.value = false
        onDismiss()
    }
}
