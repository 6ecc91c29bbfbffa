package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.ground.GroundMetadataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating GroundMetadataService instances.
 *
 * Used by Koin for dependency injection.
 *
 * @see GroundMetadataService
 */
internal val GroundMetadataServiceFactory = { scope: Scope, _: ParametersHolder ->
    GroundMetadataService(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>()
    )
}
