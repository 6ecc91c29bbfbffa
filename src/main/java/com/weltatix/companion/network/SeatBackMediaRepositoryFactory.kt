/*
 * Creates the seat-back media repository for Koin from the scope's CompanionSdkManagerV2, visible
 * only within this module; call parameters are ignored and the result is typed as
 * SeatBackMediaRepository.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SeatBackMediaRepositoryFactory: (Scope, ParametersHolder) -> SeatBackMediaRepository = { scope: Scope, _: ParametersHolder ->
    SeatBackMediaRepositoryImpl(scope.get<CompanionSdkManagerV2>())
}
