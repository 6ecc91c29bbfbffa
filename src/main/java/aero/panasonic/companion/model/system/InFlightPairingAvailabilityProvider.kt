package aero.panasonic.companion.model.system

import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1

import org.slf4j.LoggerFactory

/**
 * Provides the ability to determine whether the companion <-> PSN service pairing protocol is
 * available.
 */
class InFlightPairingAvailabilityProvider(
        private val serviceDiscoveryInitializer: ServiceDiscoveryInitializer,
        private val networkDao: NetworkDao) : PairingAvailabilityProvider {

    /**
     * Check if the "seat_pairing.wifi_pairing" service from Service Discovery is available.
     */
    override fun isPairingAvailable(listener: (Boolean) -> Unit) {
        // Service discovery must be ready before the ping, and the service list is read only after
        // the network answers as connected.
        serviceDiscoveryInitializer.init(
                { serviceDiscovery ->
                    networkDao.ping(
                            object : NetworkDao.PingListener {
                                override fun onConnectionReceived(isConnected: Boolean) {
                                    // Without a connection, pairing is reported unavailable
                                    // whatever the service list says.
                                    if (!isConnected) {
                                        listener.invoke(false)
                                    } else {
                                        val availableServices = serviceDiscovery.availableServices
                                        val isAvailable = isPairingServiceAvailable(availableServices)
                                        LOG.debug("pairing available: {}", isAvailable)
                                        listener.invoke(isAvailable)
                                    }
                                }
                            })
                },
                { error ->
                    LOG.error("Error initializing service discovery", error)
                    // An initialization failure also reports false, so the error path still
                    // answers the listener.
                    listener.invoke(false)
                })
    }

    /**
     * Checks the state of the wifi pairing service; the last matching entry decides.
     * @return If the pairing service is enabled
     */
    private fun isPairingServiceAvailable(infos: List<ServiceDiscoveryV1.ServiceInfo>): Boolean {
        // An empty list, or one without a wifi pairing entry, yields false.
        var result = false
        for (serviceInfo in infos) {
            if (SERVICE_NAME_WIFI_PAIRING == serviceInfo.serviceName) {
                // Any state other than ENABLED counts as unavailable.
                when (serviceInfo.serviceState) {
                    ServiceDiscoveryV1.ServiceState.ENABLED -> result = true
                    ServiceDiscoveryV1.ServiceState.DISABLED -> result = false
                    else -> result = false
                }
            }
        }
        return result
    }

    /**
     * Public wrapper around [isPairingServiceAvailable].
     */
    fun reflectionIsPairingServiceAvailable(infos: List<ServiceDiscoveryV1.ServiceInfo>): Boolean {
        // Exposes the private check to outside callers without a discovery or network round trip.
        return isPairingServiceAvailable(infos)
    }

    companion object {
        /**
         * Logs under the interface's name, not this class's.
         */
        internal val LOG = LoggerFactory.getLogger(PairingAvailabilityProvider::class.java)

        /**
         * The Service Name used to determine if the Pairing service is enabled.
         */
        private val SERVICE_NAME_WIFI_PAIRING = "seat_pairing.wifi_pairing"
    }
}
