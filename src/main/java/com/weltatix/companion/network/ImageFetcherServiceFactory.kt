package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.base.ImageFetcherService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ImageFetcherService.
 * Creates service from dependencies.
 */
val ImageFetcherServiceFactory = { scope: Scope, _: ParametersHolder ->
    ImageFetcherService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>()
    )
}
