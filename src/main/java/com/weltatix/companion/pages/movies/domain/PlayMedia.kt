/*
 * Sends a play request for one or more media URIs to the seat-back media repository inside
 * safeRequest, and returns a Unit BaseResult.
 */
package com.weltatix.companion.pages.movies.domain

import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class PlayMedia(
    private val repository: SeatBackMediaRepository,
) {
    /**
     * By default playback starts at index 0, is not a playlist and passes null soundtrack and
     * subtitle codes.
     */
    suspend operator fun invoke(
        mediaUri: List<String>,
        soundtrackCode: String? = null,
        subtitleCode: String? = null,
        startIndex: Int? = 0,
        isPlaylist: Boolean? = false
    ): BaseResult<Unit, Throwable> {

        return safeRequest {
            repository.playMedia(
                mediaUri,
                soundtrackCode,
                subtitleCode,
                startIndex,
                isPlaylist
            )
        }
    }
}
