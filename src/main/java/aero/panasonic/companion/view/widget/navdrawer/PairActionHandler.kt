/*
 * Declares the prompts and dialogs a pairing presenter asks the activity side to show.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface PairActionHandler {
    fun launchPairingPrompt()
    fun launchUnpairPrompt(seatNumber: String, callback: PedPairingModule.UnpairCallback)
    fun launchConnectToWifiPrompt()
    fun showUnpairedDialog()
}
