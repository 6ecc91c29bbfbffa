/*
 * Drawer presenter for a DrawerMenuViewModules whose pairing support and exit button are fixed at
 * construction. On present it loads the items and shows a pairing module only if a factory was
 * given. It then shows or hides the exit button according to showExitButton. Only if a provider
 * was given does it pass the availability result to the view. No listener registration is
 * involved.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.model.system.PairingAvailabilityProvider

class DrawerMenuPresenterModules(
    private val showExitButton: Boolean,
    private val pairingModuleFactory: PairingModuleFactory?,
    private val pairingAvailabilityProvider: PairingAvailabilityProvider?
) : DrawerMenuPresenter<DrawerMenuViewModules> {

    override var currentItems: Set<MenuItem> = emptySet()
    private var clickListener: ((MenuItem) -> Unit)? = null
    private var view: DrawerMenuViewModules? = null

    private val delegatingClickListener = { menuItem: MenuItem ->
        clickListener?.invoke(menuItem)
        Unit
    }

    override fun onDrawerOpenedFirstTime() {
        //NOOP
    }

    override fun setOnMenuItemClickListener(clickListener: (MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

    override fun attachView(v: DrawerMenuViewModules) {
        view = v
    }

    override fun present(items: Set<MenuItem>) {
        currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)

        // A null factory yields no module and no display call.
        val pairingModule = pairingModuleFactory?.create()
        pairingModule?.let {
            view?.displayPairingModule(it)
        }

        if (showExitButton) {
            view?.showExitButton();
        } else {
            view?.hideExitButton()
        }

        // The availability flag is handed to the view unchanged.
        pairingAvailabilityProvider?.isPairingAvailable { isAvailable ->
            view?.hidePairingModule(isAvailable)
        }
    }

    override fun detachView() {
        view?.onDetach();
        view = null
    }
}
