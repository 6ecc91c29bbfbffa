/*
 * Koin definition creating the NetworkService from the application Context alone, so, unlike the
 * air services, this service has no InFlight dependency.
 */
package com.weltatix.companion.network

import android.content.Context
import com.weltatix.companion.network.service.base.NetworkService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkServiceDefinition : Function2<Scope, ParametersHolder, NetworkService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NetworkService = NetworkService(
        appContext = scope.get<Context>(),
    )
}
