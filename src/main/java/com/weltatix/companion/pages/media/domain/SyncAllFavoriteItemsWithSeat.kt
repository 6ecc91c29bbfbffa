/*
 * Asks the seat-pairing repository to sync all favorite items with the seat, taking no arguments
 * and returning a BaseResult with a Throwable error.
 */
package com.weltatix.companion.pages.media.domain

import com.weltatix.companion.network.data.seatpairing.SeatPairingRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class SyncAllFavoriteItemsWithSeat(
    private val repository: SeatPairingRepository,
) {
    suspend operator fun invoke(): BaseResult<Unit, Throwable> {
        return safeRequest {
            repository.syncAllFavoriteItemsWithSeat()
        }
    }
}
