package aero.panasonic.companion.model.system

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1
import android.content.Context
import java.util.concurrent.Executor
import org.slf4j.LoggerFactory

/**
 * System services are represented by service codes. Each service can be on or off. This provider
 * interrogates the system to see what the state of those services is and notifies listeners of changes.
 */
class ServicesProvider(private val context: Context,
                       private val inFlight: InFlight,
                       private val backgroundExecutor: Executor,
                       private val uiExecutor: UiExecutor) {

    companion object {

        private val LOG = LoggerFactory.getLogger(ServicesProvider::class.java)

        /**
         * These codes count as off until the system reports a state for them.
         */
        private val DEFAULT_OFF_SERVICES: MutableList<String> = mutableListOf(
            "svcPedBcastMap",
            "svcPedCoreBcastMap"
        )

        /**
         * Determines whether a service is on or not based on our defined defaults in case
         * the mapping of service codes to service state does not yet contain the specified
         * service code.
         */
        fun isServiceEnabled(serviceCode: String, services: Map<String, Boolean>): Boolean {
            // A state reported by the system always wins. Only codes it has not reported fall back
            // to defaults: with an empty map, "svcPedBcastMap" gives false and any code outside
            // DEFAULT_OFF_SERVICES gives true.
            return services[serviceCode] ?: !DEFAULT_OFF_SERVICES.contains(serviceCode)
        }
    }

    /**
     * This is set on the first successful initialization and reused afterwards, so later requests
     * skip initService.
     */
    private var systemServiceV1: SystemServiceV1? = null
    private val listeners: MutableList<ServicesProvider.OnServicesChangeListener> = mutableListOf()

    interface OnServicesChangeListener {
        fun onServicesChange(services: Map<String, Boolean>)
    }

    /**
     * Provide a requestor of the system service with an option to interact
     * with the service in the immediate case below or an alternative option
     * to interact with the service later when the service becomes available
     * in the case of an error.
     */
    private fun requestSDKService(
        callback: ((SystemServiceV1) -> Unit),
        errorCallback: (() -> Unit)
    ) {

        // callback returns Unit, so this is null only when no service is cached yet; with a cached
        // service the callback runs at once and no new initialization starts.
        if (systemServiceV1?.let { callback(it) } == null) {
            SystemServiceV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                    if (service is SystemServiceV1) {
                        // The service must be cached before callback and notifyChange, since
                        // notifyChange does nothing while systemServiceV1 is null.
                        systemServiceV1 = service
                        systemServiceV1?.run {

                            // Make the required callback when the system service is established then
                            // register other callbacks later, when we know the service exists.
                            callback(this)
                            // This sends an initial snapshot so listeners have a state before any
                            // change event arrives.
                            notifyChange()

                            setAvailableServicesListChangedListener(object : SystemServiceV1.AvailableServicesListChangedListener {
                                override fun onAvailableServicesListChanged(list: MutableList<SystemServiceV1.SystemServiceInfo>) {
                                    notifyChange()
                                }

                                override fun onSystemServiceInfoError(
                                    systemServiceInfoError: SystemServiceV1.SystemServiceInfoError) {
                                    notifyChange()
                                }
                            })

                            setServiceStateChangedListener(object : SystemServiceV1.ServiceStateChangedListener {
                                override fun onServiceStateChanged(systemServiceInfo: SystemServiceV1.SystemServiceInfo?) {
                                    notifyChange()
                                }
                            })
                        } ?: errorCallback()
                    } else {
                        LOG.error("Error initializing SystemServiceV1 service")
                        // A completed init that yields some other type is treated like a failure.
                        errorCallback()
                    }
                }

                override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing SystemServiceV1: ${error?.name}")
                    errorCallback()
                }
            }, inFlight)
        }
    }

    /**
     * Interrogate the SDK system service to return a map defining system services as
     * keys against the map values containing a boolean indicating each service's on/off state.
     */
    fun getEnabledServices() : Map<String, Boolean> {

        // When no service is cached at call time, this map is returned empty. Listeners get the
        // filled state through notifyChange once initialization completes.
        val map: MutableMap<String, Boolean> = mutableMapOf()

        val current = systemServiceV1
        if (current != null) {
            current.availableServicesList.forEach { systemServiceInfo ->

                // Entries without a service code or state are skipped.
                if (!isValid(systemServiceInfo)) {
                    // skip it
                } else {
                    // If a code appears twice, the later entry overwrites the earlier one. Any
                    // state other than ENABLED is stored as false.
                    map[systemServiceInfo.serviceCode] =
                        systemServiceInfo.serviceState == SystemServiceV1.ServiceState.ENABLED
                }
            }
        } else {
            // Unlike requestSDKService, a failure here is only logged. The caller still gets the
            // empty map.
            SystemServiceV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                    if (service is SystemServiceV1) {
                        systemServiceV1 = service
                        systemServiceV1?.run {

                            this.availableServicesList.forEach { systemServiceInfo ->
                                if (isValid(systemServiceInfo)) {
                                    map[systemServiceInfo.serviceCode] =
                                        systemServiceInfo.serviceState == SystemServiceV1.ServiceState.ENABLED
                                }
                            }
                            notifyChange()

                            setAvailableServicesListChangedListener(object : SystemServiceV1.AvailableServicesListChangedListener {
                                override fun onAvailableServicesListChanged(list: MutableList<SystemServiceV1.SystemServiceInfo>) {
                                    notifyChange()
                                }

                                override fun onSystemServiceInfoError(
                                    systemServiceInfoError: SystemServiceV1.SystemServiceInfoError) {
                                    notifyChange()
                                }
                            })
                            setServiceStateChangedListener(object : SystemServiceV1.ServiceStateChangedListener {
                                override fun onServiceStateChanged(systemServiceInfo: SystemServiceV1.SystemServiceInfo?) {
                                    notifyChange()
                                }
                            })
                        }
                    } else {
                        LOG.error("Error initializing SystemServiceV1 service")
                    }
                }

                override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing SystemServiceV1: ${error?.name}")
                }
            }, inFlight)
        }
        return map
    }

    /**
     * Notify that a change in the enabled services has taken place
     */
    private fun notifyChange() {
        // Nothing is sent until a service is cached, which is why every caller assigns
        // systemServiceV1 before calling this. The lookup runs on the background executor, and
        // listeners are only called on the UI executor.
        systemServiceV1?.let {
            backgroundExecutor.execute {
                val services = getEnabledServices()
                uiExecutor.execute {
                    listeners.forEach { it.onServicesChange(services) }
                }
            }
        }
    }

    private fun isValid(systemServiceInfo: SystemServiceV1.SystemServiceInfo?): Boolean {
        // An entry counts only when the entry, its code and its state are all non-null. Entries
        // missing any of them are left out of the map.
        return if (systemServiceInfo != null && systemServiceInfo.serviceCode != null
                && systemServiceInfo.serviceState != null) true else false
    }

    fun addListener(listener: ServicesProvider.OnServicesChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ServicesProvider.OnServicesChangeListener) {
        listeners.remove(listener)
    }

}
