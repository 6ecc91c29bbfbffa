/*
 * Dismiss callback that clears the held service info result by setting the shared state back to
 * null.
 */
package com.weltatix.companion.pages.base

import androidx.compose.runtime.MutableState
import com.weltatix.companion.network.model.ServiceInfoResult

internal class ServiceInfoDialogDismiss(
    private val serviceInfoDialog: MutableState<ServiceInfoResult?>,
) : () -> Unit {
    override fun invoke() {
        serviceInfoDialog.value = null
    }
}
