/*
 * Keeps one main-media view model and one live-TV view model per category id, resolving each from
 * Koin on first request and returning the cached instance after that. Both caches are plain
 * mutable maps with no locking. clearAll empties both, so later requests resolve again.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.weltatix.companion.pages.mediav2.util

import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvViewModel
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionMainMediaViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class CompanionMainMediaViewModelStack : KoinComponent {


    private val viewModelCache = mutableMapOf<String, CompanionMainMediaViewModel>()
    fun getOrCreateViewModel(categoryId: String): CompanionMainMediaViewModel {
        return viewModelCache.getOrPut(categoryId) {
            // The class implements only KoinComponent, so this cast yields null and resolution
            // always uses Koin's root scope.
            val holderScope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
           holderScope.get()
        }
    }
    private val liveTvViewModelCache = mutableMapOf<String, CompanionLiveTvViewModel>()
    internal fun getOrCreateLiveTvViewModel(categoryId: String): CompanionLiveTvViewModel {
        return liveTvViewModelCache.getOrPut(categoryId) {
            val holderScope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
            holderScope.get()
        }
    }


    fun clearAll() {
        viewModelCache.clear()
        liveTvViewModelCache.clear()
    }
}
