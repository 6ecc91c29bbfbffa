/*
 * Defines the contract for an SDK service whose instance of type T arrives through a callback of
 * type K. Callers await serviceInitialization before using that instance.
 */
package com.weltatix.companion.network.service

import kotlinx.coroutines.CompletableDeferred

interface SdkService<T, K> {
    val tag: String
    var serviceInitialization: CompletableDeferred<Unit>
    var notifier: ((event: SdkServiceEvent) -> Unit)?

    fun getCallback(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: ((T) -> Unit)? = null
    ): K

    fun setServiceEventNotifier(event: ((event: SdkServiceEvent) -> Unit)?)

    fun resetService()

    fun isInitialized(): Boolean

    fun getInstanceOrThrow(): T

    suspend fun awaitServiceReady()

    suspend fun getService(): T

    fun initService()
}
