/*
 * Registers the Koin bindings for the music album screen, and every constructor argument is
 * resolved from the container by type.
 */
package com.weltatix.companion.pages.musicplanet.di

import com.weltatix.companion.pages.musicplanet.domain.FetchAlbumDetails
import com.weltatix.companion.pages.musicplanet.viewmodel.CompanionMusicAlbumViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val musicPlanetModule = module {
    viewModel {
        CompanionMusicAlbumViewModel(
            fetchAlbumDetails = get(),
            playMedia = get(),
            modifyFavorite = get(),
            favoriteListener = get(),
            ioDispatcher = get()
        )
    }
    // Declared as single, so the view model and any other consumer share one FetchAlbumDetails
    // instance.
    single {
        FetchAlbumDetails(
            mediaInfoRepository = get(),
            movieRepository = get(),
            fetchPoster = get()
        )
    }
}
