/*
 * Registers the weather screen's Koin bindings: one view model and two shared use cases, each use
 * case built on the weather repository.
 */
package com.weltatix.companion.pages.weather.di

import com.weltatix.companion.pages.weather.domain.GetCurrentWeather
import com.weltatix.companion.pages.weather.domain.GetForecasts
import com.weltatix.companion.pages.weather.viewmodel.CompanionWeatherViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val weatherModule = module {
    // Koin resolves both constructor arguments by type when each view model instance is created.
    viewModel { CompanionWeatherViewModel(get(), get()) }
    // single keeps one instance per Koin container, so every consumer shares it.
    single { GetCurrentWeather(get()) }
    single { GetForecasts(get()) }
}
