/*
 * Asks the seat-back media repository to start playback of one item, with its soundtrack and
 * subtitle codes, and returns the outcome as a BaseResult whose error side is a Throwable.
 */
package com.weltatix.companion.pages.media.domain

import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class LaunchMedia(
    private val repository: SeatBackMediaRepository,
) {
    suspend operator fun invoke(
        mediaUri: String?,
        globalUri: String?,
        soundtrackCode: String?,
        subtitleCode: String?,
        mediaType: MediaType?
    ): BaseResult<Unit, Throwable> {
        // Every argument, null included, goes to the repository unchanged, and mediaType is passed
        // under the name type.
        return safeRequest {
            repository.launchMedia(
                mediaUri = mediaUri,
                globalUri = globalUri,
                soundtrackCode = soundtrackCode,
                subtitleCode = subtitleCode,
                type = mediaType
            )
        }
    }
}
