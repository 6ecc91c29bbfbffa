/*
 * Koin module that registers the companion media view model plus shared instances of the media use
 * cases and the info mapper. Each `get()` resolves a constructor argument by its parameter type
 * from the loaded Koin graph, and it fails when that instance is first created if no definition of
 * the type exists.
 */
package com.weltatix.companion.pages.media.di

import com.weltatix.companion.pages.media.domain.FetchFavorites
import com.weltatix.companion.pages.media.domain.FetchMediaInfo
import com.weltatix.companion.pages.media.domain.FetchMediaListFromCategory
import com.weltatix.companion.pages.media.domain.FetchMediaListFromCategoryV2
import com.weltatix.companion.pages.media.domain.FetchSubMediaInfo
import com.weltatix.companion.pages.media.domain.SetSoundtrackCode
import com.weltatix.companion.pages.media.domain.SetSubtitleCode
import com.weltatix.companion.pages.media.domain.SyncAllFavoriteItemsWithSeat
import com.weltatix.companion.pages.media.mapper.MediaInfoMapper
import com.weltatix.companion.pages.media.viewmodel.CompanionMediaViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

// Prepare Companion Media DI injections
val mediaModule = module {
    // `viewModelOf` builds the view model through its constructor and resolves every parameter by
    // type, and the Android ViewModel lifecycle scopes each instance.
    viewModelOf(::CompanionMediaViewModel)

    // `single` creates each instance lazily on first request and then shares it, so any state it
    // holds is seen by every consumer.
    single { FetchMediaListFromCategory(get()) }
    single { FetchMediaListFromCategoryV2(get(), get(), get(), get()) }
    single { FetchMediaInfo(get(), get()) }
    single { FetchSubMediaInfo(get(), get()) }
    single { SetSoundtrackCode(get()) }
    single { SetSubtitleCode(get()) }
    single { FetchFavorites(get(), get(), get(), get()) }
    single { SyncAllFavoriteItemsWithSeat(get()) }
    single { MediaInfoMapper(get()) }
}
