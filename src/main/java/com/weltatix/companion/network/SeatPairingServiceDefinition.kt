/*
 * Koin definition that creates the SeatPairingService from the application Context and the shared
 * InFlight client.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.SeatPairingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SeatPairingServiceDefinition : Function2<Scope, ParametersHolder, SeatPairingService> {
    /**
     * Calls get without a qualifier, which resolves the same unqualified bindings as the
     * null-qualifier form used elsewhere.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SeatPairingService = SeatPairingService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>(),
    )
}
