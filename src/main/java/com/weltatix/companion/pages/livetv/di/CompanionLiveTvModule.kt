/*
 * Registers live TV dependencies with Koin: the view model gets its constructor arguments resolved
 * by type, and both use cases are single instances.
 */
package com.weltatix.companion.pages.livetv.di

import com.weltatix.companion.pages.livetv.domain.FetchTvChannels
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvViewModel
import com.weltatix.companion.pages.media.domain.LaunchMedia
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val liveTvModule = module {
    viewModelOf(::CompanionLiveTvViewModel)

    single {
        FetchTvChannels(
            get(),
            get()
        )
    }
    single { LaunchMedia(get()) }
}
