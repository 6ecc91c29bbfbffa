/*
 * Koin definition for SeatRemoteControlService, built with no constructor arguments, so unlike the
 * other air services it takes neither Context nor InFlight.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.service.air.SeatRemoteControlService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SeatRemoteControlServiceDefinition : Function2<Scope, ParametersHolder, SeatRemoteControlService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SeatRemoteControlService = SeatRemoteControlService()
}
