/*
 * Drives the seatback pairing footer in the navigation drawer. The module inflates the footer view
 * from a layout and wraps an activity in a pair action handler. The presenter keeps that view and
 * handler from attach until detachView. While attached it listens to the pairing manager and asks
 * it for the current pair state through an asynchronous callback. It turns that state into one of
 * the view's show calls, or, on a click, into a pairing prompt or an unpair.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.slf4j.LoggerFactory

class SeatbackPairingModule(override val presenter: SeatbackPairingModule.SeatbackPairingModulePresenter) :
    PairingModule<SeatbackPairingModule.SeatbackPairingModulePresenter, SeatbackPairingView, SeatbackPairActionHandler>  {

    companion object {
        private val LOG = LoggerFactory.getLogger(SeatbackPairingModule::class.java)
    }

    @SuppressLint("InflateParams")
    override fun createView(context: Context): SeatbackPairingView {
        // With a null parent the root's layout params from the XML are not applied. The cast only
        // works if the layout's root element is a SeatbackPairingView; any other root throws
        // ClassCastException here.
        return LayoutInflater.from(context).inflate(R.layout.pacm_menu_pairing_footer_seatback, null) as SeatbackPairingView
    }

    override fun createPairActionHandler(activity: AppCompatActivity): SeatbackPairActionHandler {
        return SeatbackPairActionHandler(activity)
    }

    class SeatbackPairingModulePresenter(private val pairingManager: PairingManager, private val pairStateManager: PairStateManager, private val wifiManager: WifiManager, private val broadcaster: MediaPlayerControlIntentBroadcaster) : PairingModulePresenter<SeatbackPairActionHandler>, PairingManager.PairStatusChangeListener {
        /**
         * Both references are set only between attach and detachView. Callbacks reach them through
         * `?.`, so a state that arrives after detach is dropped rather than touching a released
         * view.
         */
        private var uiStateView: PairUiStateView? = null
        private var pairActionHandler: SeatbackPairActionHandler? = null

        override fun attach(uiStateView: PairUiStateView, pairActionHandler: SeatbackPairActionHandler) {
            this.uiStateView = uiStateView
            this.pairActionHandler = pairActionHandler
            // From here until detachView unregisters, every pair status change re-reads the state
            // and redraws the view, so attach and detachView must be called in pairs.
            pairingManager.registerStatusChangeListener(this)
        }

        override fun present() {
            // The broadcaster is asked for a fresh pair status, but the view is filled at once
            // from whatever state the pairing manager reports now. A later status change reaches
            // the view through onPairStatusChanged.
            broadcaster.requestPairStateStatus()
            updateConnectionState()
        }

        override fun detachView() {
            uiStateView = null
            pairActionHandler = null
            pairingManager.unregisterStatusChangeListener(this)
        }

        override fun onConnectivityClicked() {
            pairingManager.getState(object : PairStateManager.StateReceivedListener {
                override fun onStateReceived(state: PairStateManager.State?) {
                    when (state) {
                        // If the device is on the aircraft Wi-Fi but not paired, the click opens
                        // the pairing prompt; if it is paired, the click unpairs. With no Wi-Fi
                        // the click is only logged, and a null or other state does nothing.
                        PairStateManager.State.WIFI_YES_PAIRED_NO -> pairActionHandler?.launchPairingPrompt()
                        PairStateManager.State.WIFI_YES_PAIRED_YES -> pairActionHandler?.unpair()
                        PairStateManager.State.WIFI_NO -> LOG.error("Not connected to the plane's wifi")
                        else -> {}
                    }
                }
            })
        }

        override fun refreshView() {
            updateConnectionState()
        }

        private fun updateConnectionState() {
            pairingManager.getState(object : PairStateManager.StateReceivedListener {
                override fun onStateReceived(state: PairStateManager.State?) {
                    uiStateView?.let {
                        when (state) {
                            PairStateManager.State.WIFI_YES_PAIRED_YES -> it.showWifiYesPairedYes(pairingManager.seatNumber)
                            // Any state other than the two paired-or-not Wi-Fi states, including
                            // null, falls through to showWifiNo.
                            PairStateManager.State.WIFI_YES_PAIRED_NO -> it.showWifiYesPairedNoSSID(wifiManager.connectionInfo.ssid)
                            else -> it.showWifiNo()
                        }
                    }
                }
            })
        }

        @Suppress("UNUSED_PARAMETER")
        override fun onPairStatusChanged(status: SeatPairingV1.PairStatus) {
            updateConnectionState()
        }
    }
}
