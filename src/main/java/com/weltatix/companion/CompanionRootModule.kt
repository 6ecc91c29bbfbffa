package com.weltatix.companion

import com.weltatix.companion.network.CompanionFavoriteImpl
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.CompanionSdkListenerImpl
import com.weltatix.companion.pages.components.topbar.viewmodel.CompanionTopBarViewModel
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Root definitions shared by every page: the SDK listener the network module expects from a module
 * loaded alongside, the favorite listener built on it, and the root and top bar view models.
 */
val rootModule = module {
    single<CompanionSdkListener> { CompanionSdkListenerImpl() }
    single<CompanionFavoriteListener> { CompanionFavoriteImpl(get()) }
    single { ModifyFavorite(get()) }

    viewModel {
        CompanionRootViewModel(
            get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { CompanionTopBarViewModel() }
}
