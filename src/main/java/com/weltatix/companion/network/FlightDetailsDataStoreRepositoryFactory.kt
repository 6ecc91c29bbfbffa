/*
 * Builds the flight-details local store from the scope's Context; the declared type exposes only
 * FlightDetailsLocalRepository, the same type FlightRepositoryFactory requests as localStorage.
 */
package com.weltatix.companion.network

import android.content.Context
import com.weltatix.companion.network.data.flight.FlightDetailsDataStoreRepository
import com.weltatix.companion.network.data.flight.FlightDetailsLocalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FlightDetailsDataStoreRepositoryFactory: (Scope, ParametersHolder) -> FlightDetailsLocalRepository = { scope: Scope, _: ParametersHolder ->
    FlightDetailsDataStoreRepository(scope.get<Context>())
}
