/*
 * Koin module for the home page that registers one view model and several use cases, resolving
 * each constructor argument by type from the loaded modules.
 */
package com.weltatix.companion.pages.home.di

import com.weltatix.companion.pages.home.domain.FetchCategories
import com.weltatix.companion.pages.home.domain.FetchFeaturedMovieInfo
import com.weltatix.companion.pages.home.domain.GetHomeNavigationItems
import com.weltatix.companion.pages.home.domain.GetLocalFlight
import com.weltatix.companion.pages.home.domain.GetServiceInfo
import com.weltatix.companion.pages.home.domain.HardReset
import com.weltatix.companion.pages.home.domain.ResetInit
import com.weltatix.companion.pages.home.domain.SoftReset
import com.weltatix.companion.pages.home.domain.UnpairDevice
import com.weltatix.companion.pages.home.viewmodel.CompanionHomeViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Home modules for DI
 */
val homeModule = module {
    // Koin scopes this view model to its Android owner's lifecycle, and infers the type of each of
    // the seven get() calls from the constructor parameters.
    viewModel { CompanionHomeViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // A single is created lazily on its first request and then shared by every consumer.
    single { GetHomeNavigationItems(get()) }
    single { FetchCategories(get()) }
    single { FetchFeaturedMovieInfo(get(), get(), get(), get()) }

    single { GetLocalFlight(get()) }
    single { UnpairDevice(get()) }
    single { ResetInit(get()) }
    // Takes no injected dependencies.
    single { HardReset() }
    single { SoftReset(get()) }
    single { GetServiceInfo(get()) }
}
