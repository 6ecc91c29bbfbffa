/*
 * Koin definition that creates the TvMetadataService from the application Context and the shared
 * InFlight client.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.TvMetadataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TvMetadataServiceDefinition : Function2<Scope, ParametersHolder, TvMetadataService> {
    /**
     * Both lookups use the default qualifier, so they resolve the same Context and InFlight
     * instances the other services receive.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TvMetadataService = TvMetadataService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>(),
    )
}
