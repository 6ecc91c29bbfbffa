/*
 * Koin definition that creates the WeatherService from the application Context and the shared
 * InFlight client.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.WeatherService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherServiceDefinition : Function2<Scope, ParametersHolder, WeatherService> {
    /**
     * The parameters argument is ignored; the Context and InFlight come from the unqualified
     * bindings in the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WeatherService = WeatherService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>(),
    )
}
