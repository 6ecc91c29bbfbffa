/*
 * Chooses which pairing module the drawer footer uses, based on the app configuration. Each
 * presenter gets only the collaborators it needs from those injected here.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster
import android.net.wifi.WifiManager

class PairingModuleFactory(
    private val appConfiguration: AppConfiguration,
    private val pairingManager: PairingManager,
    private val pairStateManager: PairStateManager,
    private val wifiManager: WifiManager,
    private val mediaPlayerControlIntentBroadcaster: MediaPlayerControlIntentBroadcaster,
    private val flightInfoProvider: FlightInfoProvider,
    private val networkDao: NetworkDao
) {
    fun create(): PairingModule<*, *, *> =
        when {
            // Seatback configurations get a presenter built from the pairing and pair-state
            // managers, WifiManager and the media player broadcaster. Every other configuration
            // gets PedPairingModule with the pairing manager, flight info provider and network
            // dao. Each create call builds a new module and presenter.
            appConfiguration.isSeatback() -> SeatbackPairingModule(SeatbackPairingModule.SeatbackPairingModulePresenter(
                pairingManager, pairStateManager, wifiManager, mediaPlayerControlIntentBroadcaster)
            )

            else -> PedPairingModule(PedPairingPresenter(pairingManager, flightInfoProvider, networkDao))
        }
}
