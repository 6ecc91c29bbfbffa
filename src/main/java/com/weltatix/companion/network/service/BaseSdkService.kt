/*
 * Turns the callback-based initialization of an in-flight SDK service into state that coroutines
 * can await. getCallback builds the SDK callback: on success it stores the delivered service, runs
 * onComplete and completes serviceInitialization, and on either failure path it reports the error
 * and completes the deferred exceptionally. getService and awaitServiceReady suspend on that
 * deferred, and getInstanceOrThrow reads the stored instance without waiting. resetService clears
 * the instance and swaps in a fresh deferred when the old one has finished, so a later initService
 * can be awaited again. Subclasses supply initService.
 */
package com.weltatix.companion.network.service

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight

import android.util.Log

import kotlinx.coroutines.CompletableDeferred

abstract class BaseSdkService<T, K : IInFlightCallback> : SdkService<T, K> {
    override var notifier: ((SdkServiceEvent) -> Unit)? = null

    /**
     * A var because resetService replaces it; once a CompletableDeferred has completed, later
     * complete calls have no effect.
     */
    override var serviceInitialization = CompletableDeferred<Unit>()
    /**
     * Null until the success callback runs, and set back to null when that callback throws or
     * resetService runs.
     */
    var serviceInstance: T? = null
    override val tag: String
        get() = "PacSdk:${this::class.simpleName ?: "UnknownService"}"

    abstract override fun initService()
    override fun getCallback(
        onError: ((Throwable) -> Unit)?,
        onComplete: ((T) -> Unit)?
    ): K {
        return object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                // An exception thrown by onComplete also lands in the catch, so a failing
                // completion handler clears the instance and fails the deferred.
                try {
                    @Suppress("UNCHECKED_CAST")
                    serviceInstance = service as T

                    @Suppress("UNCHECKED_CAST")
                    onComplete?.invoke(serviceInstance as T)
                    // Completed only after onComplete returns, so getService callers resume only
                    // after the handler has run.
                    serviceInitialization.complete(Unit)

                    Log.d(tag, "Service initialized successfully for $tag")
                } catch (e: Exception) {
                    // Keeps isInitialized false after a failed success callback.
                    serviceInstance = null
                    onError?.invoke(e)
                    serviceInitialization.completeExceptionally(e)
                    Log.e(tag, "Service initialization error for $tag: $e")
                }
            }

            override fun onInitServiceFailed(s: String?, error: InFlight.Error?) {
                val exception = RuntimeException("Initialization failed for $tag: $s, $error")
                onError?.invoke(exception)
                // await in getService and awaitServiceReady rethrows this exception to every
                // waiting coroutine.
                serviceInitialization.completeExceptionally(exception)
                Log.e(tag, "Service initialization failed for $tag: $exception")
            }
        } as K
    }

    override fun setServiceEventNotifier(function: ((SdkServiceEvent) -> Unit)?) {
        notifier = function
    }

    override fun getInstanceOrThrow(): T {
        return serviceInstance
            ?: throw IllegalStateException("Service instance for $tag is not initialized yet!")
    }

    override suspend fun awaitServiceReady() {
        serviceInitialization.await()
    }

    override fun isInitialized(): Boolean {
        // Both checks are needed because isCompleted is also true after an exceptional completion;
        // in that case the instance is null and the result is false.
        return serviceInstance != null && serviceInitialization.isCompleted
    }

    override fun resetService() {
        serviceInstance = null
        // A pending deferred is kept, so coroutines already awaiting it are settled by the next callback.
        if (serviceInitialization.isCompleted) {
            // A finished deferred, whether it succeeded or failed, cannot be completed again, so
            // it is replaced for the next initialization.
            serviceInitialization = CompletableDeferred<Unit>()
        }
        Log.d(tag, "Service for $tag has been reset.")
    }

    override suspend fun getService(): T {
        // Rethrows the initialization failure. On success, the stored instance is returned.
        serviceInitialization.await()
        return getInstanceOrThrow()
    }
}
