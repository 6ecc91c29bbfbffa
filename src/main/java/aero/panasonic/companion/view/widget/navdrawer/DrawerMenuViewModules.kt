/*
 * View contract for DrawerMenuPresenterModules: exit button visibility, pairing module display and
 * a pairing availability flag.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface DrawerMenuViewModules : DrawerMenuPresenter.DrawerMenuView {
    fun showExitButton()
    fun hideExitButton()
    fun hidePairingModule(pairingModuleAvailable: Boolean)
    fun displayPairingModule(pairingModule: PairingModule<*, *, *>)
    fun refresh()
    fun onDetach()
}
