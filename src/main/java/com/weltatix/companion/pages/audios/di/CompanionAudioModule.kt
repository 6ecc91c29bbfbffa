package com.weltatix.companion.pages.audios.di

import com.weltatix.companion.pages.audios.domain.ReorderAudioFavorites
import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val audioModule = module {
    // Each view model owner gets its own instance; its dependencies come from other modules.
    viewModel {
        CompanionAudioViewModel(
            fetchFavorites = get(),
            modifyFavorite = get(),
            reorderAudioFavorites = get(),
            syncAllFavoriteItemsWithSeat = get(),
            favoriteListener = get(),
            playMedia = get(),
            ioDispatcher = get()
        )
    }
    single { ReorderAudioFavorites(get()) }
}
