package com.weltatix.companion.pages.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Starts as Dismiss (no dialog); kept across recompositions but not across configuration changes.
 */
@Composable
fun rememberDialogState(): MutableState<CompanionDialogEvent> {
    return remember { mutableStateOf<CompanionDialogEvent>(CompanionDialogEvent.Dismiss) }
}
