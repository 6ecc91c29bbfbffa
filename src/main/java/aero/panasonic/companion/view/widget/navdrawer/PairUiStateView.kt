/*
 * Declares the connectivity states a pairing footer view renders, each with its displayed value.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface PairUiStateView {
    fun showWifiNo()
    fun showWifiYesPairedYes(seatNumber: String)
    fun showWifiYesPairedNoSSID(ssid: String)
    fun showWifiYesPairedNoFlightNumber(flightNumber: String)
}
