/*
 * Creates the media-info repository from the scope's CompanionSdkManagerV2; the explicit function
 * type lets callers see only MediaInfoRepository, and call parameters are ignored.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.data.media.MediaInfoRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MediaInfoRepositoryFactory: (Scope, ParametersHolder) -> MediaInfoRepository = { scope: Scope, _: ParametersHolder ->
    MediaInfoRepositoryImpl(scope.get<CompanionSdkManagerV2>())
}
