/*
 * Declares suspend lookups for movie details by URI and for featured movie info; the details
 * lookups may return null.
 */
package com.weltatix.companion.network.data.movie

import com.weltatix.companion.network.model.MovieDetails
import com.weltatix.companion.network.model.MovieInfo

interface MovieRepository {
    suspend fun fetchMovieDetails(uri: String) : MovieDetails?
    suspend fun fetchFeaturedMovieInfo() : List<MovieInfo>
    suspend fun fetchMediaItemByUri(uri: String): MovieDetails?
}
