/*
 * Registers the movie detail view model with Koin as a new instance per request, and its two use
 * cases as shared singletons with arguments resolved by type.
 */
@file:JvmName("CompanionMovieModuleKt")

package com.weltatix.companion.pages.movies.di

import com.weltatix.companion.pages.movies.domain.FetchMovieDetails
import com.weltatix.companion.pages.movies.domain.PlayMedia
import com.weltatix.companion.pages.movies.viewmodel.CompanionMovieDetailViewModel
import org.koin.dsl.module

val movieModule = module {

    factory { CompanionMovieDetailViewModel(get(), get(), get(), get(), get()) }

    single { FetchMovieDetails(get(), get()) }
    single { PlayMedia(get()) }

}
