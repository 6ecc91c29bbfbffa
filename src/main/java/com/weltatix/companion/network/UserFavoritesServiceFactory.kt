package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.base.UserFavoritesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for UserFavoritesService.
 */
internal val UserFavoritesServiceFactory = { scope: Scope, _: ParametersHolder ->
    UserFavoritesService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>()
    )
}
