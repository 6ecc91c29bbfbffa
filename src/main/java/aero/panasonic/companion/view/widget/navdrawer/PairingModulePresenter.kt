/*
 * Declares the calls a pairing presenter handles: attach view and handler, present, react to
 * clicks, refresh and detach.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface PairingModulePresenter<PAH : PairActionHandler> {
    fun attach(uiStateView: PairUiStateView, pairActionHandler: PAH)
    fun present()
    fun onConnectivityClicked()
    fun refreshView()
    fun detachView()
}
