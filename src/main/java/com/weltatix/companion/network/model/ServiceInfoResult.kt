/*
 * Bundles network, server, root-initialization, companion-connection and seat-pairing status with
 * flight identifiers into one immutable value. Every field has a default, so an instance can be
 * built empty and filled in with copy.
 */
package com.weltatix.companion.network.model

import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.network.service.base.NetworkService

/**
 * Null in the Boolean fields stays distinct from false. The state fields default to UNKNOWN,
 * Unknown or Idle instead of null.
 */
data class ServiceInfoResult(
    val networkType: NetworkService.NetworkType = NetworkService.NetworkType.UNKNOWN,
    val isCaptivePortal: Boolean? = null,
    val serverAvailable: Boolean? = null,
    val internetConnectionAvailable: Boolean? = null,
    val rootInitState: CompanionRootInitState = CompanionRootInitState.Idle,
    val companionConnectionState: CompanionConnectionState = CompanionConnectionState.UNKNOWN,
    val seatPairingState: SeatPairingService.SeatPairingState = SeatPairingService.SeatPairingState.Unknown,
    val flightId: String? = null,
    val tailNumber: String? = null,
    val flightNumber: String? = null,
) {
}
