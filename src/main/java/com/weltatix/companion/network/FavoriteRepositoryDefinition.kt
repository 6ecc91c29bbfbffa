/*
 * Koin definition that builds the FavoriteRepository as a FavoriteRepositoryImpl on top of the
 * shared CompanionSdkManagerV2.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.favorite.FavoriteRepository
import com.weltatix.companion.network.data.favorite.FavoriteRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoriteRepositoryDefinition : Function2<Scope, ParametersHolder, FavoriteRepository> {
    /**
     * Gets the same manager instance as the category and common repositories, since that manager
     * is a single; parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavoriteRepository = FavoriteRepositoryImpl(
        sdkManager = scope.get<CompanionSdkManagerV2>(),
    )
}
