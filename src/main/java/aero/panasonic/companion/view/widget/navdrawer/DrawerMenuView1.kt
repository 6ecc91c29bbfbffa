/*
 * View contract for DrawerMenuPresenter1: showing, hiding and setting up the pairing module, a
 * full-name header, and a scroll offset that can be read and applied.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface DrawerMenuView1 : DrawerMenuPresenter.DrawerMenuView {
    fun showPairingModule()
    fun hidePairingModule()
    fun setUserFullName(name: String)
    fun hideUserFullName()
    val scrollOffset: Int
    fun applyScrollOffset(offset: Int)
    fun refresh()
    fun setupPairingModule(pairingModule: PairingModule<*, *, *>?)
    fun onDetach()
}
