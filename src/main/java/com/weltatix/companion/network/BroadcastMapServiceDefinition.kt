/*
 * Koin definition that builds a BroadcastMapService from the Context and InFlight already
 * registered in the same scope.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.BroadcastMapService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BroadcastMapServiceDefinition : Function2<Scope, ParametersHolder, BroadcastMapService> {
    /**
     * A null qualifier selects the unqualified binding, the same as omitting it; the parameters
     * argument is ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BroadcastMapService = BroadcastMapService(
        appContext = scope.get<Context>(null),
        inFlight = scope.get<InFlight>(null),
    )
}
