/*
 * Sends a passcode to the seat pairing repository inside safeRequest, so callers receive a
 * BaseResult typed over PairingStatus and Throwable.
 */
package com.weltatix.companion.pages.pair.domain

import com.weltatix.companion.model.PairingStatus
import com.weltatix.companion.network.data.seatpairing.SeatPairingRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class PairWithPasscode(
    private val repository: SeatPairingRepository,
) {
    /**
     * The passcode is forwarded unchanged, with no trimming or format check here.
     */
    suspend operator fun invoke(passcode: String): BaseResult<PairingStatus, Throwable> =
        safeRequest {
            repository.pairWithPasscode(passcode)
        }
}
