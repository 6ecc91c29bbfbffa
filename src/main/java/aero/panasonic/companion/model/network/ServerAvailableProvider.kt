/*
 * Reports whether the server is available, obtaining a ServiceDiscoveryV1 from the initializer the
 * first time one is needed and caching it. Requests that arrive before the instance exists are
 * queued, and one init call is started while isInitializing is false. Success caches the instance,
 * then runs and clears the queued success callbacks. Failure runs and clears the queued error
 * callbacks. Registering a listener hooks a status-change callback on the discovery service that
 * fans out through notifyListeners, and removing the last listener clears that hook.
 */
package aero.panasonic.companion.model.network

import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import org.slf4j.LoggerFactory
import java.util.Collections

class ServerAvailableProvider(private val serviceDiscoveryInitializer: ServiceDiscoveryInitializer) {
    /**
     * Stops a second init call from starting while one is pending; it is reset in both the success
     * and the error callback.
     */
    private var isInitializing: Boolean = false
    /**
     * Null until init succeeds; once set, later requests use it directly with no queuing.
     */
    private var serviceDiscoveryV1: ServiceDiscoveryV1? = null
    private val listeners = Collections.synchronizedList(mutableListOf<ServerAvailableListener>())
    private val pendingInitListeners = Collections.synchronizedList(mutableListOf<(ServiceDiscoveryV1) -> Unit>())
    private val pendingInitErrorListeners = Collections.synchronizedList(mutableListOf<() -> Unit>())

    fun isServerAvailable(listener: (Boolean) -> Unit) {
        // The error path answers false, so a failed init reads as server unavailable.
        requestServiceDiscovery({ listener(it.isServerAvailable) }) { listener(false) }
    }

    fun registerListener(listener: ServerAvailableListener) {
        synchronized(listeners) {
            // Adds only while the list is empty, so at most one listener is held at a time.
            if (listeners.size < 1) listeners.add(listener)
        }
        // A size of 1 after the add installs the status hook; a rejected second register also sees
        // 1 and installs it again.
        if (listeners.size == 1) {
            requestServiceDiscovery({
                it.setServerStatusChangedListener(object : ServiceDiscoveryV1.ServerStatusChangedListener {
                    override fun onServerStatusChangedListener(serverAvailable: Boolean) {
                        notifyListeners(serverAvailable)
                    }
                })
            })
        }
    }

    fun unregisterListener(listener: ServerAvailableListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
        // Once the list is empty, the status callback is cleared; no error callback is passed, so
        // a failed init here does nothing.
        if (listeners.size == 0) {
            requestServiceDiscovery({
                it.setServerStatusChangedListener(null)
            })
        }
    }

    internal fun notifyListeners(serverAvailable: Boolean) {
        synchronized(listeners) {
            listeners.forEach { listener ->
                listener.serverStatusReceived(serverAvailable)
            }
        }
    }

    // Runs the listener at once when service discovery is ready, otherwise queues it until initialization ends
    private fun requestServiceDiscovery(
            listener: (ServiceDiscoveryV1) -> Unit,
            errorListener: () -> Unit = {}
    ) {
        serviceDiscoveryV1?.let(listener) ?: initService(listener, errorListener)
    }

    private fun initService(
            listener: (ServiceDiscoveryV1) -> Unit,
            errorListener: () -> Unit
    ) {
        // Both callbacks are queued even when an init is already running, so that init's result
        // serves them.
        synchronized(pendingInitListeners) {
            pendingInitListeners.add(listener)
        }
        synchronized(pendingInitErrorListeners) {
            pendingInitErrorListeners.add(errorListener)
        }
        if (!isInitializing) {
            LOG.debug("Initializing ServiceDiscoveryV1")
            isInitializing = true
            serviceDiscoveryInitializer.init(object : ServiceDiscoveryInitializer.SuccessListener {
                override fun onSuccess(serviceDiscoveryV1: ServiceDiscoveryV1) {
                    // Cached before the queue is drained, so requests made from then on skip the
                    // queue and use the instance directly.
                    this@ServerAvailableProvider.serviceDiscoveryV1 = serviceDiscoveryV1
                    notifyInitListeners(serviceDiscoveryV1)
                    isInitializing = false
                    LOG.debug("Initialized ServiceDiscoveryV1")
                }
            }, object : ServiceDiscoveryInitializer.ErrorListener {
                override fun onError(error: String) {
                    LOG.error("Error initializing ServiceDiscoveryV1={}", error)
                    // Only the error queue is drained here; the success callbacks queued alongside
                    // stay queued and run on a later successful init.
                    notifyInitErrorListeners()
                    isInitializing = false
                }
            })
        }
    }

    private fun notifyInitListeners(serviceDiscoveryV1: ServiceDiscoveryV1) {
        synchronized(pendingInitListeners) {
            // Clearing inside the same lock after the loop empties the queue, so each callback
            // runs once.
            pendingInitListeners.forEach { it(serviceDiscoveryV1) }
            pendingInitListeners.clear()
        }
    }

    @Synchronized
    private fun notifyInitErrorListeners() {
        synchronized(pendingInitErrorListeners) {
            pendingInitErrorListeners.forEach { it() }
            pendingInitErrorListeners.clear()
        }
    }

    interface ServerAvailableListener {
        fun serverStatusReceived(serverAvailable: Boolean)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ServerAvailableProvider::class.java)
    }
}
