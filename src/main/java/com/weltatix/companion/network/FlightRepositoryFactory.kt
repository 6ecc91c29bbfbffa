/*
 * Assembles the flight repository from three scope lookups, passed by name: the SDK manager, the
 * SDK listener and the local flight-details store. Each must be resolvable in the scope when the
 * lambda runs, and call parameters are ignored.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.flight.FlightDetailsLocalRepository
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.data.flight.FlightRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FlightRepositoryFactory: (Scope, ParametersHolder) -> FlightRepository = { scope: Scope, _: ParametersHolder ->
    FlightRepositoryImpl(
        sdkManager = scope.get<CompanionSdkManagerV2>(),
        sdkListener = scope.get<CompanionSdkListener>(),
        localStorage = scope.get<FlightDetailsLocalRepository>()
    )
}
