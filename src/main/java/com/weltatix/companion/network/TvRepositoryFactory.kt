/*
 * Creates the TV repository from the CompanionSdkManagerV2 in the Koin scope and returns it as
 * TvRepository; call parameters are not used.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.tv.TvRepository
import com.weltatix.companion.network.data.tv.TvRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TvRepositoryFactory: (Scope, ParametersHolder) -> TvRepository = { scope: Scope, _: ParametersHolder -> TvRepositoryImpl(scope.get<CompanionSdkManagerV2>()) }
