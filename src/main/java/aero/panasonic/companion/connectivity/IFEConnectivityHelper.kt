/*
 * Combines two inputs into a three-state status: whether the device has network connectivity and
 * whether the ping listener reports the service as available. Network state is first read from the
 * active network and then updated from the receiver's observable. Service availability and the
 * tail number come from networkDao callbacks. Both paths write the shared flags and then call
 * updateStatus, which notifies listeners only when the status changes.
 */
package aero.panasonic.companion.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.model.media.MediaConstants
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.defaultSchedulers

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import io.reactivex.plugins.RxJavaPlugins

import org.slf4j.LoggerFactory

class IFEConnectivityHelper(context: Context,
                            networkDao: NetworkDao,
                            networkConnectivityReceiver: NetworkConnectivityReceiver,
                            val appConfiguration: AppConfiguration,
                            val currentFlightInfoProvider: CurrentFlightInfoProvider) {

    private val LOG = LoggerFactory.getLogger(IFEConnectivityHelper::class.java)
    private val listeners: MutableList<OnConnectionStatusChangedListener>

    /**
     * Starts as DISCONNECTED, so a first recompute that also yields DISCONNECTED notifies no one.
     */
    var currentStatus: Status = Status.DISCONNECTED
        private set
    var currentTailNumber: String = ""
        private set
    private var ifeConnected = false
    private var networkConnected = false

    init {
        listeners = ArrayList()

        if (appConfiguration.isPaginationDisabled)
            MediaConstants.paginationConfigChecker = true

        // Errors that reach RxJava's global handler are only logged.
        RxJavaPlugins.setErrorHandler { throwable -> LOG.error("Error", throwable) }

        networkDao.registerListener(object: NetworkDao.PingListener {
            override fun onConnectionReceived(isServiceAvailable: Boolean) {
                ifeConnected = isServiceAvailable
                if (ifeConnected) {
                    // The tail number is stored before updateStatus runs, so listeners told about
                    // IFE_CONNECTED can read it. If the lookup fails, the status is still
                    // recomputed and currentTailNumber keeps its previous value.
                    currentFlightInfoProvider.getTailNumber(listener = {
                        currentTailNumber = it ?: ""
                        if (MediaConstants.paginationConfigChecker) {
                            appConfiguration.disablePagination = true
                            MediaConstants.isFirstTimeChecked = false
                        }
                        updateStatus()
                    }, errorListener = {
                        updateStatus()
                    })
                } else {
                    currentTailNumber = ""
                    updateStatus()
                }
            }
        })

        // Reads the current network state so that a ping result can be classified before any
        // connectivity broadcast arrives. A missing service or network counts as disconnected.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetworkInfo
        networkConnected = activeNetwork?.isConnectedOrConnecting ?: false

        context.registerReceiver(networkConnectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        networkConnectivityReceiver.isConnected()
                .defaultSchedulers()
                .subscribe {
                    networkConnected = it
                    updateStatus()
                }
    }

    /**
     * Adding the same listener twice makes it notified twice, and removeListener drops only one of
     * those entries.
     */
    fun addListener(listener: OnConnectionStatusChangedListener) = listeners.add(listener)

    fun removeListener(listener: OnConnectionStatusChangedListener) = listeners.remove(listener)

    internal fun updateStatus() {
        val previousStatus = currentStatus
        // The checks run in order. Network up with the service available gives IFE_CONNECTED.
        // Network up without the service gives GROUND_MODE only if the configuration supports it.
        // The service reported available with no network still gives DISCONNECTED.
        currentStatus = when {
            networkConnected && ifeConnected -> Status.IFE_CONNECTED
            networkConnected && appConfiguration.supportsGroundMode() -> Status.GROUND_MODE

            else -> Status.DISCONNECTED
        }

        if (previousStatus != currentStatus) {
            listeners.forEach { it.onConnectionStatusChanged(currentStatus) }
        }
    }

    enum class Status {
        DISCONNECTED,
        GROUND_MODE,
        IFE_CONNECTED,
    }

    interface OnConnectionStatusChangedListener {
        fun onConnectionStatusChanged(status: Status)
    }
}
