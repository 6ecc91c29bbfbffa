/*
 * Koin definition creating the FlightDataService from the application Context and the shared
 * InFlight instance.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.FlightDataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlightDataServiceDefinition : Function2<Scope, ParametersHolder, FlightDataService> {
    /**
     * The explicit null qualifiers select the default, unqualified bindings of Context and
     * InFlight.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FlightDataService = FlightDataService(
        appContext = scope.get<Context>(null),
        inFlight = scope.get<InFlight>(null),
    )
}
