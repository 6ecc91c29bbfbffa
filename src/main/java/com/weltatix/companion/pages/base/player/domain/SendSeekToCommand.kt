/*
 * Sends a seek to targetSecond, not validated here, to the seat-back repository inside
 * safeRequest, returning a BaseResult whose error type is Throwable.
 */
package com.weltatix.companion.pages.base.player.domain

import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class SendSeekToCommand(
    private val repository: SeatBackMediaRepository
) {
    suspend operator fun invoke(targetSecond: Int): BaseResult<Unit, Throwable> = safeRequest {
        repository.sendSeekToCommand(targetSecond)
    }
}
