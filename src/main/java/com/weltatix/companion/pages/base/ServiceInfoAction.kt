/*
 * Acts as a plain click callback that fetches service info in the given scope and publishes the
 * result into a dialog state.
 */
package com.weltatix.companion.pages.base

import androidx.compose.runtime.MutableState
import com.weltatix.companion.CompanionRootViewModel
import com.weltatix.companion.network.model.ServiceInfoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServiceInfoAction(
    private val scope: CoroutineScope,
    private val rootViewModel: CompanionRootViewModel,
    private val serviceInfoDialog: MutableState<ServiceInfoResult?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The fetch runs inside the launched coroutine, so invoke returns before any result
            // arrives.
            val serviceInfo = rootViewModel.getServiceInfo()
            serviceInfoDialog.value = serviceInfo
        }
    }
}
