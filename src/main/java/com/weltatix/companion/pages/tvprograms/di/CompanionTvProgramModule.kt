/*
 * Koin bindings for the TV programs page.
 */
package com.weltatix.companion.pages.tvprograms.di

import com.weltatix.companion.pages.tvprograms.domain.FetchTvProgramInfo
import com.weltatix.companion.pages.tvprograms.viewmodel.CompanionTvProgramsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val tvProgramModule = module {

    // Each get() resolves one constructor argument by its type.
    viewModel { CompanionTvProgramsViewModel(get(), get(), get(), get()) }
    // A single FetchTvProgramInfo is kept for the whole Koin context and built with the
    // TvRepository that get() resolves.
    single { FetchTvProgramInfo(get()) }
}
