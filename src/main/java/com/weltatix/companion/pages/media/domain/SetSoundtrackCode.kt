/*
 * Sends a soundtrack code to the seat-back media repository and reports the outcome as a
 * BaseResult with a Throwable error.
 */
package com.weltatix.companion.pages.media.domain

import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class SetSoundtrackCode(
    private val repository: SeatBackMediaRepository,
) {
    suspend operator fun invoke(
        soundtrackCode: String?
    ): BaseResult<Unit, Throwable> {
        // A null code is passed on as is, with no check here.
        return safeRequest {
            repository.setSoundtrackCode(
                code = soundtrackCode
            )
        }
    }
}
