/*
 * Obtains a ServiceDiscoveryV1 instance through the InFlight initService callback and caches it
 * for later requests. Callers can use a Maybe, Kotlin lambdas or the listener interfaces. The
 * Maybe and lambda forms both pass through to the listener-based init. On the lambda path, error
 * strings are wrapped in IllegalStateException.
 */
package aero.panasonic.companion.model.system

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1

import android.content.Context

import io.reactivex.Maybe

class ServiceDiscoveryInitializer(private val context: Context, private val inFlight: InFlight) {

    private var serviceDiscoveryV1: ServiceDiscoveryV1? = null

    interface SuccessListener {
        fun onSuccess(serviceDiscoveryV1: ServiceDiscoveryV1)
    }

    interface ErrorListener {
        fun onError(error: String)
    }

    fun getServiceDiscovery(): Maybe<ServiceDiscoveryV1> {
        // Each subscription calls init, so the Maybe succeeds at once when an instance is cached
        // and otherwise waits for the service callback.
        return Maybe.create { emitter ->
            init(
                listener = { emitter.onSuccess(it) },
                errorListener = { emitter.onError(it) }
            )
        }
    }

    fun init(listener: (serviceDiscoveryV1: ServiceDiscoveryV1) -> Unit, errorListener: (error: Throwable) -> Unit) {
        init(object: SuccessListener {
            override fun onSuccess(serviceDiscoveryV1: ServiceDiscoveryV1) {
                listener(serviceDiscoveryV1)
            }
        }, object: ErrorListener {
            override fun onError(error: String) {
                // The Maybe path receives this wrapped exception, and its message is the string
                // built in the listener-based init.
                errorListener(IllegalStateException(error))
            }
        })
    }

    fun init(listener: SuccessListener, errorListener: ErrorListener) {
        // Reuses the cached instance once initService has delivered one
        synchronized(this) {
            // The error paths leave the field null, so after a failure the next call starts
            // initService again.
            if (serviceDiscoveryV1 == null) {
                ServiceDiscoveryV1.initService(context, object: IInFlightCallback {
                    override fun onInitServiceComplete(result: Any?, message: String?) {
                        // A non-null result that is not a ServiceDiscoveryV1 is reported as an
                        // error and is not cached.
                        if (result != null && result is ServiceDiscoveryV1) {
                            serviceDiscoveryV1 = result
                            listener.onSuccess(serviceDiscoveryV1!!)
                        } else {
                            errorListener.onError("Error initializing ServiceDiscoveryV1")
                        }
                    }

                    override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
                        // If error is null, the safe call makes the message end in the text null.
                        errorListener.onError("Error initializing ServiceDiscoveryV1: ${error?.name}")
                    }
                }, inFlight)
            } else {
                listener.onSuccess(serviceDiscoveryV1!!)
            }
        }
    }

}
