/*
 * Fetches connecting-flight data from the in-flight connecting gate service and turns it into a
 * badge flag that is pushed to registered listeners. Each public call first tries the held
 * ConnectingGateV1. When that safe call yields null, it goes through initialize, which starts the
 * service, stores it and then makes the same call. One request variant hands the current flight
 * and connecting list to caller lambdas, while the other, like the change listener, only updates
 * showBadge and notifies listeners. showBadge and isWatched live in the companion, so every
 * instance reads and writes the same values.
 */
package aero.panasonic.companion.view.connectinggate

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.connectinggate.ConnectingFlight
import aero.panasonic.inflight.services.connectinggate.ConnectingGateV1
import aero.panasonic.inflight.services.connectinggate.CurrentFlight

import android.content.Context

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ConnectingFlightProvider(private val context: Context, private val inFlight: InFlight) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(ConnectingFlightProvider::class.java)
        /**
         * Shared across all instances, and set by both request results and change notifications;
         * true means listeners were last told to show the badge by one of those paths.
         */
        var showBadge = false
        /**
         * Reset to false whenever a change notification marks an update; nothing in this class
         * sets it to true.
         */
        var isWatched = false
    }

    /**
     * Stays null until initialize receives the service; once set, later calls reuse it instead of
     * starting the service again.
     */
    var connectingGateV1: ConnectingGateV1? = null
    /**
     * Notified in insertion order, so a listener added twice receives each update twice.
     */
    private val listeners = mutableListOf<OnConnectingGateInfoUpdate>()

    interface OnConnectingGateInfoUpdate {
        fun onInfoUpdate(badgeVisibility: Boolean)
    }

    /**
     * Passes the current flight and connecting list to listener only when both arrive non-null. A
     * null in either, a service error or a failed service start all end in errorListener instead.
     */
    fun requestConnectingFlightInfo(
        listener: ((CurrentFlight, List<ConnectingFlight>) -> Unit),
        errorListener: () -> Unit
    ) {
        connectingGateV1?.requestConnectingGateInfo("", null, "", object : ConnectingGateV1.ConnectingGateInfoListener {
            override fun onConnectingGateInfoAvailable(
                currentFlight: CurrentFlight?,
                connectingFlightList: MutableList<ConnectingFlight>?
            ) {
                if (currentFlight != null && connectingFlightList != null) {
                    listener.invoke(currentFlight, connectingFlightList)
                } else {
                    errorListener.invoke()
                }
            }

            override fun onConnectingGateError(error: ConnectingGateV1.Error?) {
                LOG.error("Error requesting connecting flight data: ${error?.name}")
                errorListener.invoke()
            }
        }) ?: run {
            // Repeats the same request once initialize has a service, because the safe call above
            // does nothing while connectingGateV1 is null.
            initialize({ initListener ->
                initListener.requestConnectingGateInfo("", null, "", object : ConnectingGateV1.ConnectingGateInfoListener {
                    override fun onConnectingGateInfoAvailable(
                        currentFlight: CurrentFlight?,
                        connectingFlightList: MutableList<ConnectingFlight>?
                    ) {
                        if (currentFlight != null && connectingFlightList != null) {
                            listener.invoke(currentFlight, connectingFlightList)
                        } else {
                            errorListener.invoke()
                        }
                    }

                    override fun onConnectingGateError(error: ConnectingGateV1.Error?) {
                        LOG.error("Error requesting connecting flight data: ${error?.name}")
                        errorListener.invoke()

                    }
                })
            }, { -> errorListener.invoke() })
        }
    }

    /**
     * Badge-only variant: its result replaces showBadge and is sent to every listener, while
     * service errors and failed service starts are silently ignored.
     */
    fun requestConnectingFlightInfo() {
        connectingGateV1?.requestConnectingGateInfo("", null, "", object : ConnectingGateV1.ConnectingGateInfoListener {
            override fun onConnectingGateInfoAvailable(
                currentFlight: CurrentFlight?,
                connectingFlightList: MutableList<ConnectingFlight>?
            ) {
                // Example: a current flight with a non-null flightNumber gives true; a null flight
                // or a null flightNumber gives false, even if connecting flights were returned.
                showBadge = currentFlight?.flightNumber != null
                listeners.forEach {
                    it.onInfoUpdate(showBadge)
                }
            }

            override fun onConnectingGateError(error: ConnectingGateV1.Error?) {
            }
        }) ?: run {
            initialize({ initListener ->
                initListener.requestConnectingGateInfo("", null, "", object : ConnectingGateV1.ConnectingGateInfoListener {
                    override fun onConnectingGateInfoAvailable(
                        currentFlight: CurrentFlight?,
                        connectingFlightList: MutableList<ConnectingFlight>?
                    ) {
                        showBadge = currentFlight?.flightNumber != null
                        listeners.forEach {
                            it.onInfoUpdate(showBadge)
                        }
                    }

                    override fun onConnectingGateError(error: ConnectingGateV1.Error?) {
                    }
                })
            },
                {}
                )
        }
    }

    /**
     * Registers for pushes from the service rather than making a one-off request, so the badge
     * follows later changes.
     */
    fun initializeAndListen() {
        connectingGateV1?.setConnectingGateInfoChangedListener(object : ConnectingGateV1.ConnectingGateInfoChangedListener {
            override fun onConnectingGateInfoChanged(flightNumber: String?) {
                flightNumber?.let {
                    // The payload is matched as text: "Flight UPDATE" contains "update" ignoring
                    // case, so showBadge becomes true, while "arrived" gives false. A null payload
                    // leaves showBadge, isWatched and listeners untouched.
                    showBadge = it.contains("update", ignoreCase = true)
                    if (showBadge) {
                        // A fresh update means the details count as not yet seen.
                        isWatched = false
                        listeners.forEach { connectingFlightListener ->
                            connectingFlightListener.onInfoUpdate(true)
                        }
                        return
                    } else {
                        listeners.forEach { connectingFlightListener ->
                            connectingFlightListener.onInfoUpdate(false)
                        }
                        return
                    }
                }
            }

            override fun onConnectingGateError(error: ConnectingGateV1.Error?) {
                LOG.error("Error requesting connecting flight data: ${error?.name}")
            }

        }) ?: run {
            initialize({ initListener ->
                initListener.setConnectingGateInfoChangedListener(object : ConnectingGateV1.ConnectingGateInfoChangedListener {
                    override fun onConnectingGateInfoChanged(flightNumber: String?) {
                        flightNumber?.let {
                            showBadge = it.contains("update", ignoreCase = true)
                            if (showBadge) {
                                isWatched = false
                                listeners.forEach {listener ->
                                    listener.onInfoUpdate(true)
                                }
                            } else {
                                listeners.forEach { listener ->
                                    listener.onInfoUpdate(false)
                                }
                            }
                        }
                    }

                    override fun onConnectingGateError(error: ConnectingGateV1.Error?) {
                        LOG.error("Error requesting connecting flight data: ${error?.name}")
                    }

                })

            },
                {}
            )
        }
    }

    // Runs the listener on the connecting gate service, initialising the service first if needed.
    private fun initialize(listener: ((ConnectingGateV1) -> Unit), errorFunction : () -> Unit) {
        // With a held service the listener runs directly inside this call; only otherwise is
        // initService asked to start one.
        connectingGateV1?.run {
            listener(this)
        } ?: run {
            ConnectingGateV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                    // A null service name throws here before any comparison.
                    serviceName!!
                    // Callbacks for another service, or a service object of another type, are
                    // ignored, so neither listener nor errorFunction runs.
                    if (serviceName == InFlightServices.CONNECTING_GATE_V1_SERVICE.serviceName && service is ConnectingGateV1) {
                        connectingGateV1 = service
                        connectingGateV1?.run {
                            listener(this)
                        } ?: run {
                            errorFunction.invoke()}
                    }
                }

                override fun onInitServiceFailed(p0: String?, p1: InFlight.Error?) {
                    // A null error throws here, so errorFunction is reached only when an error
                    // value is supplied.
                    p1!!
                    val error = p1.name
                    LOG.error("Error initiating connecting gate $error")
                    errorFunction.invoke()
                }
            }, inFlight)
        }
    }

    fun addListener(listener: OnConnectingGateInfoUpdate) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnConnectingGateInfoUpdate) {
        // Removes only the first matching entry, so a listener added twice keeps one registration.
        listeners.remove(listener)
    }

    /**
     * Tells every listener to hide the badge without changing showBadge or isWatched, so showBadge
     * can still read true afterwards.
     */
    fun detailsWatched() {
        listeners.forEach {
            it.onInfoUpdate(false)
        }
    }
}
