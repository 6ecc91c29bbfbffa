/*
 * Answers ground-link connectivity queries through the inflight ExConnect service, which it
 * initializes on first use and then caches. requestConnectivity goes through getExConnect, which
 * either reuses the cached instance or starts ExConnect.initService and continues in its
 * completion callback. After initialization this object registers itself as the service's
 * status-change listener and relays each change to its own registered listeners. Errors from
 * initialization or from the status request reach the caller's errorListener, while errors
 * reported to the change listener are only logged.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.exconnect.v1.ExConnect
import aero.panasonic.inflight.services.exconnect.v1.GroundConnectivityStatus

import android.content.Context

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SatelliteConnectivityProviderV1(
    private val context: Context,
    private val inFlight: InFlight,
    private val uiExecutor: UiExecutor) : SatelliteConnectivityProvider, ExConnect.GroundConnectivityStatusChangedListener {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(SatelliteConnectivityProviderV1::class.java)
    }

    /**
     * Null until the first successful init; after that it is reused by every request.
     */
    private var exConnect: ExConnect? = null
    /**
     * Plain list, so a listener added twice is kept twice and notified twice.
     */
    private val listeners = arrayListOf<SatelliteConnectivityProvider.StatusChangeListener>()

    override fun requestConnectivity(listener: (Boolean) -> Unit, errorListener: () -> Unit) {
        getExConnect({ connect ->
            connect.getGroundConnectivityStatus(object : ExConnect.GroundConnectivityStatusRequestListener {
                override fun onGroundConnectivityStatusReceived(groundConnectivityStatus: GroundConnectivityStatus) {
                    listener(groundConnectivityStatus.isGroundLinkUp)
                }

                override fun onExConnectError(error: ExConnect.Error) {
                    LOG.error("Error requesting connectivity status={}", error.name)
                    errorListener()
                }
            })
        }, errorListener)
    }

    /**
     * Hands the service to listener or reports failure; on the init path this happens
     * asynchronously inside the callback.
     */
    private fun getExConnect(listener: (ExConnect) -> Unit, errorListener: () -> Unit) {
        if (exConnect == null) {
            ExConnect.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing ExConnect={}", error?.name)
                    errorListener()
                }

                override fun onInitServiceComplete(service: Any?, message: String?) {
                    if (service is ExConnect) {
                        exConnect = service
                        exConnect?.let { listener(it) } ?: errorListener()
                        // Registered after the caller receives the service, so status changes are
                        // relayed from this point on.
                        exConnect?.setGroundConnectivityStatusChangedListener(this@SatelliteConnectivityProviderV1)
                    }
                }
            }, inFlight)
        } else {
            exConnect?.let { listener(it) } ?: errorListener()
        }
    }

    override fun registerListener(listener: SatelliteConnectivityProvider.StatusChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: SatelliteConnectivityProvider.StatusChangeListener) {
        listeners.remove(listener)
    }

    private fun refreshListeners() {
        for (listener in listeners) {
            listener.onConnectivityStatusChange()
        }
    }

    /**
     * The event type is ignored; every change simply pings all registered listeners.
     */
    override fun onGroundConnectivityStatusChanged(exConnectEventType: ExConnect.ExConnectEventType) {
        refreshListeners()
    }

    override fun onExConnectError(error: ExConnect.Error) {
        LOG.error("Error refreshing exConnect status={}", error.name)
    }
}
