/*
 * Creates the weather repository from the scope's CompanionSdkManagerV2, ignoring call parameters,
 * and exposes it only through the WeatherRepository interface.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.weather.WeatherRepository
import com.weltatix.companion.network.data.weather.WeatherRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WeatherRepositoryFactory: (Scope, ParametersHolder) -> WeatherRepository = { scope: Scope, _: ParametersHolder ->
    WeatherRepositoryImpl(scope.get<CompanionSdkManagerV2>())
}
