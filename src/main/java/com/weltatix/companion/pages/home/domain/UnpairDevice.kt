/*
 * Exposes the seat pairing repository's unpairDevice as a callable use case that returns a
 * BaseResult.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.network.data.seatpairing.SeatPairingRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class UnpairDevice(
    private val repository: SeatPairingRepository
) {
    /**
     * safeRequest gets no dispatcher argument here, unlike the two reset use cases.
     */
    suspend operator fun invoke(): BaseResult<Unit, Throwable> = safeRequest {
        repository.unpairDevice()
    }
}
