/*
 * Holds the shared dependencies that an AnnouncementDelegate needs, so callers only have to supply
 * the Activity. Each create call builds a new delegate for that activity. It passes the same
 * stored dependency instances in the fixed order that the AnnouncementDelegate constructor
 * expects.
 */
package aero.panasonic.companion.view.announcement

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.model.network.TailNumberNetworkDao
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.inflight.services.InFlight

import android.app.Activity

class AnnouncementDelegateFactory(
    private val appConfiguration: AppConfiguration,
    private val inFlight: InFlight,
    private val pairingManager: PairingManager,
    private val currentFlightInfoProvider: CurrentFlightInfoProvider,
    private val userDataStore: UserDataStore,
    private val networkDao: TailNumberNetworkDao,
    private val connectivityReceiver: NetworkConnectivityReceiver,
    private val pairingAvailabilityProvider: InFlightPairingAvailabilityProvider
) {

    /**
     * Returns a fresh delegate on every call, since nothing is cached. Each activity gets its own
     * delegate while sharing this factory's configuration, connectivity and pairing objects.
     */
    fun create(activity: Activity): AnnouncementDelegate {
        return AnnouncementDelegate(
            activity,
            appConfiguration,
            inFlight,
            pairingManager,
            currentFlightInfoProvider,
            userDataStore,
            networkDao,
            connectivityReceiver,
            pairingAvailabilityProvider)
    }
}
