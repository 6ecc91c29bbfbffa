/*
 * Registers CompanionFlightMapViewModel as a Koin view model whose constructor argument Koin
 * resolves by type.
 */
package com.weltatix.companion.pages.flightMap.di

import com.weltatix.companion.pages.flightMap.viewmodel.CompanionFlightMapViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val flightMapModule = module {
    viewModel { CompanionFlightMapViewModel(get()) }
}
