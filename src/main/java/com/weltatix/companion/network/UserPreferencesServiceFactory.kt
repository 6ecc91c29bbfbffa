package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.base.UserPreferencesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for UserPreferencesService.
 */
internal val UserPreferencesServiceFactory = { scope: Scope, _: ParametersHolder ->
    UserPreferencesService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>()
    )
}
