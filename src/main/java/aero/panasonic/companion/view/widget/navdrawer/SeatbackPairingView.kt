/*
 * Footer view that shows the seatback connection state. After inflation it looks up an indicator
 * and two text views. Each show call picks its action and status strings from resources. It then
 * sets the indicator state and both texts together through one helper.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

@SuppressLint("ViewConstructor")
class SeatbackPairingView(context: Context) : RelativeLayout(context), PairUiStateView {

    /**
     * These are only assigned in onFinishInflate, so the view must come from XML inflation.
     * Calling a show method on an instance built directly throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionInd: ConnectionIndicatorView
    private lateinit var connectionAction: TextView
    private lateinit var connectionStatus: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        connectionInd = findViewById(R.id.connection_ind) as ConnectionIndicatorView
        connectionAction = findViewById(R.id.connection_action) as TextView
        connectionStatus = findViewById(R.id.connection_status) as TextView
    }

    override fun showWifiYesPairedNoSSID(ssid: String) {
        val connectionActionText = resources.getString(R.string.pacm_conn_status_state2_action_seatback)
        val rawConnectionStatusText = resources.getString(R.string.pacm_conn_status_state2_status)
        // The status resource is used as a format pattern with the SSID as its only argument, so
        // it needs exactly one matching placeholder.
        val connectionStatusText = String.format(rawConnectionStatusText, ssid)

        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK, connectionActionText, connectionStatusText)
    }

    override fun showWifiYesPairedYes(seatNumber: String) {
        val connectionActionText = resources.getString(R.string.pacm_conn_status_state3_action_seatback)
        val connectionStatusText = resources.getString(R.string.pacm_conn_status_state3_status_seatback)

        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_3_YES_WIFI_YES_SEAT_BACK, connectionActionText, connectionStatusText)
    }

    override fun showWifiNo() {}

    override fun showWifiYesPairedNoFlightNumber(flightNumber: String) {}

    /**
     * Keeps the indicator and both labels in step; every visible state change goes through here.
     */
    private fun updateConnectionDisplay(connectionState: ConnectionIndicatorView.ConnectionState, connectionActionText: String, connectionStatusText: String) {
        connectionInd.updateState(connectionState)
        connectionAction.text = connectionActionText
        connectionStatus.text = connectionStatusText
    }
}
