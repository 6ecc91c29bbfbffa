/*
 * Holds the shared configuration, pairing, network and receiver dependencies and builds a new
 * ConnectivityDelegate for each activity passed to create, so delegates share these instances
 * while each keeps its own dialog and subscriptions.
 */
package aero.panasonic.companion.view.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.network.NetworkDao

import android.app.Activity

class ConnectivityDelegateFactory(
        private val appConfiguration: AppConfiguration,
        private val pairingManager: PairingManager,
        private val networkDao: NetworkDao,
        private val connectivityReceiver: NetworkConnectivityReceiver
) {
    fun create(activity: Activity) = ConnectivityDelegate(
            activity,
            appConfiguration,
            pairingManager,
            networkDao,
            connectivityReceiver)
}
