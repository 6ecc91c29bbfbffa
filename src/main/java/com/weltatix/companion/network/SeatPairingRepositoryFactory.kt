/*
 * Creates the seat-pairing repository, visible only within this module, passing the scope's
 * CompanionSdkManagerV2 as the named sdkManager argument; the ParametersHolder is ignored.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.seatpairing.SeatPairingRepository
import com.weltatix.companion.network.data.seatpairing.SeatPairingRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SeatPairingRepositoryFactory: (Scope, ParametersHolder) -> SeatPairingRepository = { scope: Scope, _: ParametersHolder ->
    SeatPairingRepositoryImpl(sdkManager = scope.get<CompanionSdkManagerV2>())
}
