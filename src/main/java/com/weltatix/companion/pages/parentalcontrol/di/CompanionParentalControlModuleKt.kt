/*
 * Registers the parental control feature with Koin. Each constructor argument is filled by get(),
 * which resolves a binding from the parameter type Koin infers, so every dependency must be
 * declared here or in another loaded module. The view model is a factory, while the repositories
 * and the six domain classes are singletons shared by all consumers.
 */
package com.weltatix.companion.pages.parentalcontrol.di

import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepositoryImpl
import com.weltatix.companion.pages.parentalcontrol.data.local.CompanionParentControlLocalRepository
import com.weltatix.companion.pages.parentalcontrol.data.local.CompanionParentControlDataStoreRepository
import com.weltatix.companion.pages.parentalcontrol.data.remote.CompanionParentControlPacSdkRepository
import com.weltatix.companion.pages.parentalcontrol.data.remote.CompanionParentControlRemoteRepository
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControl
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControlPassword
import com.weltatix.companion.pages.parentalcontrol.domain.RemoveParentalControl
import com.weltatix.companion.pages.parentalcontrol.domain.RemoveParentalControlPassword
import com.weltatix.companion.pages.parentalcontrol.domain.SaveParentalControl
import com.weltatix.companion.pages.parentalcontrol.domain.SaveParentalControlPassword
import com.weltatix.companion.pages.parentalcontrol.viewmodel.CompanionParentalControlViewModel
import org.koin.dsl.module

val parentalModule = module {
    // A factory builds a new view model on every request, so callers never share one instance.
    factory {
        CompanionParentalControlViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    // This is bound under the interface type, so requests for
    // CompanionParentControlLocalRepository get the DataStore implementation, and requests for the
    // concrete class do not resolve.
    single<CompanionParentControlLocalRepository> {
        CompanionParentControlDataStoreRepository(
            get()
        )
    }

    single<CompanionParentControlRemoteRepository> {
        CompanionParentControlPacSdkRepository(
            get()
        )
    }

    // Koin matches the two get() calls to the constructor's parameter types, not to the order in
    // which bindings are declared here.
    single<CompanionParentControlRepository> {
        CompanionParentControlRepositoryImpl(
            get(),
            get()
        )
    }

    single {
        GetParentalControl(
            get()
        )
    }

    single {
        GetParentalControlPassword(
            get()
        )
    }

    single {
        RemoveParentalControl(
            get()
        )
    }

    single {
        SaveParentalControl(
            get()
        )
    }

    single {
        RemoveParentalControlPassword(
            get()
        )
    }

    single {
        SaveParentalControlPassword(
            get()
        )
    }
}
