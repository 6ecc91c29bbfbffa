/*
 * Renders the pairing indicator states that the presenter requests. Each show method loads an
 * action label and a status template from resources. Where the template takes an argument, it
 * fills in the SSID, flight number or seat number. It passes the result with a
 * ConnectionIndicatorView state to updateConnectionDisplay, which writes all three child views.
 * The child views are looked up in onFinishInflate, so no show method may run before inflation
 * finishes.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.navdrawer.ConnectionIndicatorView.ConnectionState
import aero.panasonic.companion.view.widget.navdrawer.ConnectionIndicatorView.ConnectionState.STATE_1_NO_WIFI_NO_SEAT_BACK
import aero.panasonic.companion.view.widget.navdrawer.ConnectionIndicatorView.ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK
import aero.panasonic.companion.view.widget.navdrawer.ConnectionIndicatorView.ConnectionState.STATE_3_YES_WIFI_YES_SEAT_BACK

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Only a Context constructor exists, so the lint check for the standard view constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class PedPairingView(context: Context) : RelativeLayout(context), PairUiStateView {
    /**
     * These are lateinit, so reading them before onFinishInflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionInd: ConnectionIndicatorView
    private lateinit var connectionAction: TextView
    private lateinit var connectionStatus: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        connectionInd = findViewById(R.id.connection_ind)
        connectionAction = findViewById(R.id.connection_action)
        connectionStatus = findViewById(R.id.connection_status)
    }

    private fun updateConnectionDisplay(connectionState: ConnectionState, connectionActionText: String, connectionStatusText: String) {
        connectionInd.updateState(connectionState)
        connectionAction.text = connectionActionText
        connectionStatus.text = connectionStatusText
    }

    override fun showWifiYesPairedNoSSID(ssid: String) {
        val connectionActionText = resources.getString(R.string.pacm_conn_status_state2_action)
        val connectionStatusText = resources.getString(R.string.pacm_conn_status_state2_status)
        // String.format uses the default locale; the SSID fills the template's format argument.
        val connectionStatusTextFormatted = String.format(connectionStatusText, ssid)
        updateConnectionDisplay(STATE_2_YES_WIFI_NO_SEAT_BACK, connectionActionText, connectionStatusTextFormatted)
    }

    /**
     * Same indicator state and action label as the SSID variant; only the status template differs.
     * It takes the flight number, which the presenter passes as an empty string when unknown.
     */
    override fun showWifiYesPairedNoFlightNumber(flightNumber: String) {
        val connectionActionText = resources.getString(R.string.pacm_conn_status_state2_action)
        val connectionStatusText = resources.getString(R.string.pacm_conn_status_state2_status_active_flight)
        val connectionStatusTextFormatted = String.format(connectionStatusText, flightNumber)
        updateConnectionDisplay(STATE_2_YES_WIFI_NO_SEAT_BACK, connectionActionText, connectionStatusTextFormatted)
    }

    override fun showWifiYesPairedYes(seatNumber: String) {
        val connectionActionText = resources.getString(R.string.pacm_conn_status_state3_action)
        val connectionStatusText = resources.getString(R.string.pacm_conn_status_state3_status)
        val connectionStatusTextFormatted = String.format(connectionStatusText, seatNumber)
        updateConnectionDisplay(STATE_3_YES_WIFI_YES_SEAT_BACK, connectionActionText, connectionStatusTextFormatted)
    }

    override fun showWifiNo() {
        val connectionActionText = resources.getString(R.string.pacm_conn_status_state1_action)
        val connectionStatusText = resources.getString(R.string.pacm_conn_status_state1_status)
        // The no-Wi-Fi status text is used as it is, without formatting.
        updateConnectionDisplay(STATE_1_NO_WIFI_NO_SEAT_BACK, connectionActionText, connectionStatusText)
    }
}
