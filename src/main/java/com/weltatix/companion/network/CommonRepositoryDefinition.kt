/*
 * Koin definition that builds the CommonRepository from the shared SDK manager and the
 * FlightRepository.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.network.data.common.CommonRepositoryImpl
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonRepositoryDefinition : Function2<Scope, ParametersHolder, CommonRepository> {
    /**
     * Because both arguments are singles in networkModule, this repository shares its SDK manager
     * with the category and favorite repositories.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CommonRepository = CommonRepositoryImpl(
        sdkManager = scope.get<CompanionSdkManagerV2>(),
        flightRepository = scope.get<FlightRepository>(),
    )
}
