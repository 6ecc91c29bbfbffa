/*
 * View contract for DrawerMenuPresenter3: updating or hiding a name header and displaying a
 * pairing module.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface DrawerMenuView3 : DrawerMenuPresenter.DrawerMenuView {
    fun updateHeader(userFullName: String)
    fun hideHeader()
    fun displayPairingModule(paringModule: PairingModule<*, *, *>)
    fun refresh()
    fun onDetach()
}
