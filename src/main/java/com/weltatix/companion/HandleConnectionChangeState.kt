/*
 * Reacts to a connection state change, calling initialize() where needed, then stores the new
 * state in _state.
 */
package com.weltatix.companion

import com.weltatix.companion.network.CompanionConnectionState

import kotlinx.coroutines.flow.update

fun CompanionRootViewModel.handleConnectionChangeState(wifiState: CompanionConnectionState) {
    when (wifiState) {
        CompanionConnectionState.NO_IFE_INTERNET_AVAILABLE -> initialize()
        CompanionConnectionState.IFE_CONNECTED,
        CompanionConnectionState.IFE_PAIRED -> {
            // Checked before the update below replaces connectionState, so this compares against
            // the previous state.
            if (_state.value.connectionState.isIFEAvailable().not()) {
                initialize()
            }
        }

        else -> {}
    }

    _state.update {
        it.copy(connectionState = wifiState)
    }
}
