package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.base.ServiceDiscovery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ServiceDiscovery.
 * Creates service discovery instance with Android context and IFE instance.
 */
internal val ServiceDiscoveryFactory = { scope: Scope, _: ParametersHolder ->
    ServiceDiscovery(
        appContext = scope.get<Context>(),
        inFlight = scope.get<InFlight>()
    )
}
