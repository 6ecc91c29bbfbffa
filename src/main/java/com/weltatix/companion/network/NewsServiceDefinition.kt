/*
 * Koin definition that creates the NewsService from the application Context and the shared
 * InFlight client.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.NewsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsServiceDefinition : Function2<Scope, ParametersHolder, NewsService> {
    /**
     * A null qualifier resolves the unqualified bindings; since NewsService is a single, this runs
     * only once.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NewsService = NewsService(
        appContext = scope.get<Context>(null),
        inFlight = scope.get<InFlight>(null),
    )
}
