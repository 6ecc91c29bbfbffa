/*
 * Holds the loading flag and the loaded movie for the movie detail screen.
 */
package com.weltatix.companion.pages.movies.viewmodel

import com.weltatix.companion.model.MovieDetailsUIModel

data class CompanionMovieDetailState(
    val isLoading: Boolean = false,
    val movie: MovieDetailsUIModel? = null
)
