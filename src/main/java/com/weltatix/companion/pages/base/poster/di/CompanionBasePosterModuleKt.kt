/*
 * Registers a Koin singleton that supplies FetchPosterV2 as IFetchPoster, resolving its Context
 * and repository from the container.
 */
package com.weltatix.companion.pages.base.poster.di

import com.weltatix.companion.pages.base.poster.domain.FetchPosterV2
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import org.koin.dsl.module

val basePosterModule = module {
    single<IFetchPoster> {
        FetchPosterV2(
            appContext = get(),
            repository = get(),
        )
    }
}
