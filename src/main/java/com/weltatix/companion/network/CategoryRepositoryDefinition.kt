/*
 * Koin definition that builds the CategoryRepository as a CategoryRepositoryImpl backed by the
 * shared CompanionSdkManagerV2.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.data.category.CategoryRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryRepositoryDefinition : Function2<Scope, ParametersHolder, CategoryRepository> {
    /**
     * Resolving the SDK manager here creates the whole PanasonicSdkManagerV2 graph on first use if
     * it does not exist yet.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CategoryRepository = CategoryRepositoryImpl(
        sdkManager = scope.get<CompanionSdkManagerV2>(),
    )
}
