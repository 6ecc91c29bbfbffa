/*
 * After a three-second suspension, reveals the icon only when not connected.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun showConnectionIconAfterDelay(
    isIfeConnected: Boolean,
    isIconVisible: MutableState<Boolean>
) {
    delay(3000)
    // Uses the flag as it was passed, so connection changes during the wait are ignored.
    if (!isIfeConnected) isIconVisible.value = true
}
