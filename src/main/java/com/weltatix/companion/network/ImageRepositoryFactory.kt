/*
 * Creates the image repository for Koin from the scope's CompanionSdkManagerV2, ignoring call
 * parameters; callers receive it typed only as ImageRepository.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.image.ImageRepository
import com.weltatix.companion.network.data.image.ImageRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ImageRepositoryFactory: (Scope, ParametersHolder) -> ImageRepository = { scope: Scope, _: ParametersHolder ->
    ImageRepositoryImpl(scope.get<CompanionSdkManagerV2>())
}
