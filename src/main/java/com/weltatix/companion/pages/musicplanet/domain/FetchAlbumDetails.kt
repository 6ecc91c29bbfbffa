/*
 * Loads an album by media URI, along with its direct child tracks, and merges both into one
 * MovieDetailsUIModel. The work runs inside safeRequest, which returns the outcome as a
 * BaseResult. The album lookup decides whether a model is built at all. A missing track list only
 * leaves the model with an empty list.
 */
package com.weltatix.companion.pages.musicplanet.domain

import com.weltatix.companion.model.Media
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.data.movie.MovieRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster

class FetchAlbumDetails(
    private val mediaInfoRepository: MediaInfoRepository,
    private val movieRepository: MovieRepository,
    private val fetchPoster: IFetchPoster,
) {
    /**
     * The two repository calls run one after the other in the calling coroutine. The wrapped value
     * is null when fetchMediaItemByUri returns null, even if child tracks were found.
     */
    suspend operator fun invoke(mediaUri: String): BaseResult<MovieDetailsUIModel?, Throwable> = safeRequest {
        val movieDetails = movieRepository.fetchMediaItemByUri(mediaUri)
        // Each child item is copied field by field into a Media. A null list stays null here and
        // becomes empty through orEmpty below.
        val firstLevelSongsList = mediaInfoRepository.fetchChildMediaItemListByUri(mediaUri)?.map {
            Media(
                parentMediaUri = it.parentMediaUri,
                duration = it.duration,
                description = it.description,
                artist = it.artist,
                title = it.title,
                mediaUri = it.mediaUri,
                shortTitle = it.shortTitle,
                isFavorite = it.isFavorite,
                contentType = it.contentType
            )
        }

        // criticScore is halved, so 8 becomes 4.0f. A null artist becomes an empty string, and
        // contentType is mapped through MediaType.fromType.
        movieDetails?.let { details ->
            MovieDetailsUIModel(
                mediaUri = mediaUri,
                parentMediaUri = details.parentMediaUri,
                customFetcher = fetchPoster(details.posterImages, false),
                trailerUrl = details.trailerUrl,
                title = details.title,
                categoryId = details.categoryId,
                description = details.description,
                duration = details.duration,
                genre = details.genre,
                year = details.year,
                score = details.score,
                cast = details.cast,
                director = details.director,
                artist = details.artist.orEmpty(),
                ratingDescription = details.ratingDescription,
                criticScore = details.criticScore / 2f,
                soundtrackLanguages = details.soundtrackLanguages,
                subtitleLanguages = details.subtitleLanguages,
                mediaType = MediaType.fromType(details.contentType),
                contentSubType = details.contentSubType,
                subList = firstLevelSongsList.orEmpty(),
                isFavorite = details.isFavorite
            )
        }
    }
}
