/*
 * Stores the seat pairing state and, only when it is Paired, its seat number; any other state sets
 * seatNumber to null.
 */
package com.weltatix.companion

import com.weltatix.companion.network.service.air.SeatPairingService

import kotlinx.coroutines.flow.update

fun CompanionRootViewModel.observePairingChangesState(
    pairingState: SeatPairingService.SeatPairingState
) {
    val pairedState = pairingState as? SeatPairingService.SeatPairingState.Paired
    _state.update { it.copy(
        seatState = pairingState,
        seatNumber = pairedState?.seatNumber
    ) }
}
