/*
 * Declares the suspend contract for pairing by passcode, unpairing, and syncing all favorite items
 * with the seat.
 */
package com.weltatix.companion.network.data.seatpairing

import com.weltatix.companion.model.PairingStatus

interface SeatPairingRepository {
    suspend fun pairWithPasscode(passcode: String): PairingStatus
    suspend fun unpairDevice()

    suspend fun syncAllFavoriteItemsWithSeat()
}
