/*
 * Loads the TV channel list from the repository inside safeRequest and turns each entry into a
 * LiveTvInfo carrying its name, URI and a poster fetcher.
 */
package com.weltatix.companion.pages.livetv.domain

import com.weltatix.companion.model.LiveTvInfo
import com.weltatix.companion.network.data.tv.TvRepository
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster

class FetchTvChannels(
    private val repository: TvRepository,
    private val fetchPoster: IFetchPoster
) {
    suspend operator fun invoke() = safeRequest {
        repository.getTvChannels().map {
            // A channel with no poster images gets an empty path, and every fetch passes false.
            LiveTvInfo(
                channelName = it.channelName,
                uri = it.uri,
                customFetcher = fetchPoster(it.posterImages.firstOrNull() ?: "", false)
            )
        }
    }
}
