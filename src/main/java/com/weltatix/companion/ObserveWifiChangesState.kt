/*
 * Forwards a Wi-Fi connection state change to handleConnectionChangeState unchanged.
 */
package com.weltatix.companion

import com.weltatix.companion.network.CompanionConnectionState

fun CompanionRootViewModel.observeWifiChangesState(wifiState: CompanionConnectionState) {
    handleConnectionChangeState(wifiState)
}
