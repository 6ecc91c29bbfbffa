/*
 * Wraps the scope's CompanionSdkManagerV2 in a NewsRepositoryImpl, returned under the
 * NewsRepository interface; the ParametersHolder argument is ignored.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.news.NewsRepository
import com.weltatix.companion.network.data.news.NewsRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NewsRepositoryFactory: (Scope, ParametersHolder) -> NewsRepository = { scope: Scope, _: ParametersHolder -> NewsRepositoryImpl(scope.get<CompanionSdkManagerV2>()) }
