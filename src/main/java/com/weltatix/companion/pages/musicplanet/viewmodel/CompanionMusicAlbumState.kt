/*
 * Screen state with a loading flag and an optional album, idle and empty by default.
 */
package com.weltatix.companion.pages.musicplanet.viewmodel

import com.weltatix.companion.model.MovieDetailsUIModel

data class CompanionMusicAlbumState(
    val isLoading: Boolean = false,
    val album: MovieDetailsUIModel? = null,
)
