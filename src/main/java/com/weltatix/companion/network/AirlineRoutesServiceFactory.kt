package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.ground.AirlineRoutesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating AirlineRoutesService instances.
 *
 * Used by Koin for dependency injection.
 *
 * @see AirlineRoutesService
 */
internal val AirlineRoutesServiceFactory = { scope: Scope, _: ParametersHolder ->
    AirlineRoutesService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>()
    )
}
