/*
 * Binds Dispatchers.IO as the unqualified CoroutineDispatcher, so any component asking Koin for a
 * dispatcher gets the shared I/O pool.
 */
package com.weltatix.companion.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IoDispatcherDefinition : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher = Dispatchers.IO
}
