/*
 * Koin module for adding a flight: the view model is created through Koin's viewModel scope, while
 * the three use cases are singletons, each built from one dependency resolved by inferred type.
 */
package com.weltatix.companion.pages.addflight.di

import com.weltatix.companion.pages.addflight.domain.AddFlight
import com.weltatix.companion.pages.addflight.domain.FetchFlightOptions
import com.weltatix.companion.pages.addflight.domain.RemoveFlight
import com.weltatix.companion.pages.addflight.viewmodel.CompanionAddFlightViewModel
import com.weltatix.companion.pages.home.domain.GetLocalFlight
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addFlightModule = module {
    // GetLocalFlight has no definition in this module, so it must come from another loaded module
    // or creating the view model fails.
    viewModel { CompanionAddFlightViewModel(get<FetchFlightOptions>(), get<AddFlight>(), get<RemoveFlight>(), get<GetLocalFlight>()) }
    single { FetchFlightOptions(get()) }
    single { AddFlight(get()) }
    single { RemoveFlight(get()) }
}
