/*
 * Registers the pairing screen's Koin bindings: a view model built from two resolved dependencies
 * and one shared PairWithPasscode.
 */
package com.weltatix.companion.pages.pair.di

import com.weltatix.companion.pages.pair.domain.PairWithPasscode
import com.weltatix.companion.pages.pair.viewmodel.CompanionPairViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pairModule = module {
    viewModel { CompanionPairViewModel(get(), get()) }
    single { PairWithPasscode(get()) }
}
