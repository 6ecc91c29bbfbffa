package com.weltatix.companion.network.service.base

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.util.Log

import com.weltatix.companion.network.service.SdkService
import com.weltatix.companion.network.service.SdkServiceEvent

import kotlinx.coroutines.CompletableDeferred

/**
 * NetworkService is responsible for managing and monitoring the device's network connectivity.
 * It provides information about the current network connection type (Wi-Fi, Cellular, etc.),
 * checks if the connection is restricted (captive portal), and notifies external systems
 * about network state changes through [SdkServiceEvent].
 *
 * @constructor Creates an instance of the network service.
 *
 * @property appContext The application context used for system service access.
 */
class NetworkService(private val appContext: Context) : SdkService<NetworkCapabilities, ConnectivityManager.NetworkCallback> {

    /**
     * Internal reference to the current network's capabilities.
     */
    private var currentNetwork: NetworkCapabilities? = null

    /**
     * Deferred that completes when the service is fully initialized.
     */
    override var serviceInitialization = CompletableDeferred<Unit>()

    /**
     * Callback to notify external listeners about network state changes.
     */
    override var notifier: ((SdkServiceEvent) -> Unit)? = null

    /** Instance of the WifiManager. */
    var wifiManager: WifiManager? = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        private set

    /**
     * System [ConnectivityManager] instance.
     */
    private val connectivityManager: ConnectivityManager? = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    /**
     * Sets a notifier for dispatching [SdkServiceEvent] events.
     *
     * @param eventNotifier A lambda to handle emitted events.
     */
    override fun setServiceEventNotifier(eventNotifier: ((SdkServiceEvent) -> Unit)?) {
        this.notifier = eventNotifier
    }

    /**
     * Returns a fully qualified log tag for identifying this service.
     */
    override val tag: String get() = "PacSdk:${NetworkService::class.java.simpleName}"

    /**
     * Initializes the network service and registers a default network callback
     * to monitor connectivity changes. Completes [serviceInitialization] upon success.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun initService() {
        // A new deferred is made on every init, so this never calls complete on a deferred that is
        // already complete.
        serviceInitialization = CompletableDeferred()
        currentNetwork = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // If the system has no ConnectivityManager, nothing is registered, but initialization
        // still completes.
        connectivityManager?.registerDefaultNetworkCallback(getCallback())
        // Completion does not wait for the first callback; currentNetwork is read from the active
        // network above and can still be null when waiters resume if there is none.
        serviceInitialization.complete(Unit)
        Log.d(tag, "Service initialized successfully for ${tag}")
    }

    /**
     * Returns the current [NetworkCapabilities] instance or throws if not yet available.
     *
     * @throws IllegalStateException If the network capabilities are not initialized.
     */
    override fun getInstanceOrThrow(): NetworkCapabilities {
        // Null when there was no active network at init and no callback has arrived yet, and again when a callback re-reads capabilities
        // that ConnectivityManager no longer reports.
        return currentNetwork ?: throw IllegalStateException("Service instance for ${tag} is not initialized yet!")
    }

    /**
     * Suspends until the service is initialized, then returns the current [NetworkCapabilities].
     *
     * @return The current [NetworkCapabilities] instance.
     */
    override suspend fun getService(): NetworkCapabilities {
        serviceInitialization.await()
        // Can throw even after the await when there was no active network at init and no network
        // callback has set currentNetwork yet.
        return getInstanceOrThrow()
    }

    /**
     * Suspends until the service initialization is complete.
     */
    override suspend fun awaitServiceReady() {
        serviceInitialization.await()
    }

    /**
     * Checks if the network capabilities are initialized and ready.
     *
     * @return True if [currentNetwork] is not null and initialization is complete.
     */
    override fun isInitialized(): Boolean {
        // Stays false after initService until non-null capabilities have been stored.
        return currentNetwork != null && serviceInitialization.isCompleted
    }

    /**
     * Resets the service state by clearing [currentNetwork] and [serviceInitialization].
     */
    override fun resetService() {
        currentNetwork = null
        serviceInitialization = CompletableDeferred()
        Log.d(tag, "Service for ${tag} has been reset.")
    }

    /**
     * Creates and returns a [ConnectivityManager.NetworkCallback] that listens for
     * network changes and notifies via [SdkServiceEvent.UpdateConnectionState].
     *
     * @param onError Optional callback to handle errors.
     * @param onSuccess Optional callback to handle successful network capabilities retrieval.
     * @return A configured [ConnectivityManager.NetworkCallback] instance.
     */
    override fun getCallback(
        onError: ((Throwable) -> Unit)?,
        onSuccess: ((NetworkCapabilities) -> Unit)?
    ): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                super.onLost(network)
                // ConnectivityManager returns null for a network it no longer knows, so after a
                // loss currentNetwork is usually null.
                currentNetwork = connectivityManager?.getNetworkCapabilities(network)
                Log.d("PacSdk", "Network connection lost : $currentNetwork")

                notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                currentNetwork = connectivityManager?.getNetworkCapabilities(network)
                Log.d("PacSdk", "Network connection available : $currentNetwork")

                notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Capabilities are re-read from ConnectivityManager, so the networkCapabilities
                // argument is not what gets stored.
                currentNetwork = connectivityManager?.getNetworkCapabilities(network)
                Log.d("PacSdk", "Network capability changed : $currentNetwork")

                notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
            }

            /**
             * Leaves currentNetwork unchanged but still emits UpdateConnectionState, so listeners
             * re-check the state themselves.
             */
            override fun onLosing(network: Network, maxMsToLive: Int) {
                Log.d("PacSdk", "Network connection onLosing")
                super.onLosing(network, maxMsToLive)

                notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
            }

            /**
             * Leaves currentNetwork unchanged and emits the same UpdateConnectionState event as
             * the other callbacks.
             */
            override fun onUnavailable() {
                Log.d("PacSdk", "Network connection onUnavailable")
                super.onUnavailable()

                notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
            }
        }
    }

    /**
     * Enum representing the current network connection type.
     */
    enum class NetworkType {
        /**
         * NO_INTERNET means no active network or no capabilities for it; no reachability test is
         * made.
         */
        NO_INTERNET, WIFI, CELLULAR, UNKNOWN;
    }

    /**
     * Determines the type of the current network connection.
     *
     * @return The [NetworkType] enum value representing the connection type.
     */
    fun getConnectionType(): NetworkType {
        // Reads the active network live and does not use currentNetwork, which the callback
        // tracks.
        val info = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            info == null -> NetworkType.NO_INTERNET
            // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports is
            // classed as WIFI.
            info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            else -> NetworkType.UNKNOWN
        }
    }

    /**
     * Checks whether the current network is a captive portal.
     *
     * @return True if the active network is a captive portal, false otherwise.
     */
    fun isCaptivePortal(): Boolean {
        // apply is inline, so the inner return exits isCaptivePortal directly.
        connectivityManager?.apply {
            activeNetwork?.let { getNetworkCapabilities(it) }?.apply {
                return hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
            }
        }

        // Reached when there is no ConnectivityManager, no active network, or no capabilities for
        // it.
        return false
    }
}
