/*
 * Creates the movie repository around the CompanionSdkManagerV2 taken from the Koin scope;
 * parameters are unused and the result is exposed as MovieRepository.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.data.movie.MovieRepository
import com.weltatix.companion.network.data.movie.MovieRepositoryImpl
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MovieRepositoryFactory: (Scope, ParametersHolder) -> MovieRepository = { scope: Scope, _: ParametersHolder ->
    MovieRepositoryImpl(scope.get<CompanionSdkManagerV2>())
}
