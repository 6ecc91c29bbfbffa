/*
 * Starts seat-back playback through the repository, wrapped in safeRequest so the caller gets a
 * BaseResult with Throwable as error type.
 */
package com.weltatix.companion.pages.base.player.domain

import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class SendPlayCommand(
    private val repository: SeatBackMediaRepository
) {
    suspend operator fun invoke(): BaseResult<Unit, Throwable> = safeRequest {
        repository.sendPlayCommand()
    }
}
