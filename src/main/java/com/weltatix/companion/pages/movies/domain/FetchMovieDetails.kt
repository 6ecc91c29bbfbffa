/*
 * Turns a media URI into a movie details UI model. It fetches the details from the movie
 * repository, copies each field across, attaches a poster fetcher and maps the content type to a
 * MediaType. The work runs inside safeRequest, and the result is a BaseResult whose error type is
 * Throwable.
 */
package com.weltatix.companion.pages.movies.domain

import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.network.data.movie.MovieRepository
import com.weltatix.companion.network.model.MovieDetails
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster

class FetchMovieDetails(
    private val repository: MovieRepository,
    private val fetchPoster: IFetchPoster
) {
    suspend operator fun invoke(
        mediaUri: String
    ): BaseResult<MovieDetailsUIModel?, Throwable> {
        // If the repository returns null, the let block is skipped and the lambda yields null.
        // This is why the result type allows a null model, so a missing movie is not treated as an
        // error here.
        return safeRequest {
            val movieDetails: MovieDetails? = repository.fetchMovieDetails(mediaUri)
            movieDetails?.let {
                // The poster images go through fetchPoster with false as the flag. The critic
                // score is halved as a float, so a score of 9 becomes 4.5.
                MovieDetailsUIModel(
                    mediaUri = mediaUri,
                    parentMediaUri = it.parentMediaUri,
                    categoryId = it.categoryId,
                    customFetcher = fetchPoster.invoke(it.posterImages, false),
                    trailerUrl = it.trailerUrl,
                    title = it.title,
                    description = it.description,
                    duration = it.duration,
                    genre = it.genre,
                    year = it.year,
                    score = it.score,
                    director = it.director,
                    soundtrackLanguages = it.soundtrackLanguages,
                    isFavorite = it.isFavorite,
                    subtitleLanguages = it.subtitleLanguages,
                    cast = it.cast,
                    // Critic score is shown on half its original scale
                    criticScore = it.criticScore / 2f,
                    ratingDescription = it.ratingDescription,
                    mediaType = MediaType.fromType(it.contentType),
                    contentSubType = it.contentSubType,
                )
            }
        }
    }
}
