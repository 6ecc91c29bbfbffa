/*
 * Builds the AirMetadataService for Koin by taking a Context and an InFlight instance from the
 * given scope; the parameters holder is ignored.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import com.weltatix.companion.network.service.air.AirMetadataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory lambda used by Koin to instantiate the [AirMetadataService] with its dependencies.
 */
object AirMetadataServiceFactory : (Scope, ParametersHolder) -> AirMetadataService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AirMetadataService {
        return AirMetadataService(
            scope.get<Context>(),
            scope.get<InFlight>()
        )
    }
}
