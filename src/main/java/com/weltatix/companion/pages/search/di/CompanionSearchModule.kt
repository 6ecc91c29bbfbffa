/*
 * Registers the search view models with Koin, plus one shared SearchMedia instance that is
 * injected into the home search view model.
 */
package com.weltatix.companion.pages.search.di

import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.search.domain.SearchMedia
import com.weltatix.companion.pages.search.viewmodel.CompanionHomeSearchViewModel
import com.weltatix.companion.pages.search.viewmodel.CompanionSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchModule = module {
    viewModel {
        CompanionSearchViewModel<SearchOption>()
    }

    viewModel {
        CompanionHomeSearchViewModel(
            get<SearchMedia>()
        )
    }

    single {
        // Koin resolves each get() by the matching constructor parameter type.
        SearchMedia(get(), get(), get())
    }
}
