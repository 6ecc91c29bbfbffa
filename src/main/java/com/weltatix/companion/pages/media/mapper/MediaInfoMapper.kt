/*
 * Turns a network MediaInfo into a MediaInfoUIModel, copying its fields across and getting the
 * poster fetcher from the injected IFetchPoster.
 */
package com.weltatix.companion.pages.media.mapper

import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.model.MediaInfo
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import java.util.UUID

class MediaInfoMapper(
    private val fetchPoster: IFetchPoster
) {

    /**
     * Every call draws a new random UUID, so mapping the same MediaInfo twice gives two models
     * with different uniqueId values.
     */
    suspend fun mapAsResult(info: MediaInfo) = MediaInfoUIModel(
        uniqueId = UUID.randomUUID().toString(),
        mediaUri = info.mediaUri,
        categoryInfo = info.categoryInfo,
        customFetcher = fetchPoster(info.posterImages, false),
        artist = info.artist,
        title = info.title,
        subtitle = info.subtitle,
        mediaType = info.mediaType,
        contentSubType = info.contentSubType,
        rating = info.rating,
        ratingDescription = info.ratingDescription,
        duration = info.duration,
        genre = info.genre,
        parentMediaUri = info.parentMediaUri
    )
}
