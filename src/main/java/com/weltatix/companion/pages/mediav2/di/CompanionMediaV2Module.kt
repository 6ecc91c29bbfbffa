/*
 * Registers the Koin bindings for the v2 media pages: two view models created per owner and three
 * singletons, with every constructor argument resolved by type through get().
 */
package com.weltatix.companion.pages.mediav2.di

import com.weltatix.companion.pages.mediav2.domain.FetchMainSubMediaInfoFlow
import com.weltatix.companion.pages.mediav2.domain.FetchRootCategoryByIdOrName
import com.weltatix.companion.pages.mediav2.util.CompanionMainMediaViewModelStack
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionMainMediaViewModel
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionSubMediaViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mediaV2Module = module {
    // Each get() resolves one dependency from the Koin graph when the view model is created, and
    // that creation fails if no binding matches.
    viewModel {
        CompanionMainMediaViewModel(get())
    }

    viewModel {
        CompanionSubMediaViewModel(get())
    }

    single {
        FetchMainSubMediaInfoFlow(get(), get(), get())
    }

    single {
        FetchRootCategoryByIdOrName(get())
    }

    // Declared single, so every class that asks for it shares this one stack instance.
    single {
        CompanionMainMediaViewModelStack()
    }
}
