/*
 * Presents navigation drawer items through a DrawerMenuView1, adds a pairing module that is shown
 * or hidden by availability, and fills a header name from user info changes. attachView registers
 * this presenter with UserInfoManager and detachView unregisters it, so the two calls must be
 * paired. Item clicks pass through a wrapper that first stores the view's scroll position in the
 * shared ScrollOffset. onDrawerOpenedFirstTime later applies that stored position back to the
 * view.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserInfoManager

class DrawerMenuPresenter1(
        private val userInfoManager: UserInfoManager,
    private val scrollOffset: ScrollOffset,
    private val pairingAvailabilityProvider: PairingAvailabilityProvider,
    private val pairingModuleFactory: PairingModuleFactory
) : DrawerMenuPresenter<DrawerMenuView1>, UserInfoManager.OnUserInfoChangedListener {

    override var currentItems: Set<MenuItem> = emptySet()
    private var clickListener: ((MenuItem) -> Unit)? = null
    private var view: DrawerMenuView1? = null

    /**
     * Records the scroll position, or 0 when no view is attached, before forwarding the click, so
     * the drawer can restore it later; the trailing Unit fixes the lambda's return type.
     */
    private val delegatingClickListener = { menuItem: MenuItem ->
        scrollOffset.offset = view?.scrollOffset ?: 0
        clickListener?.invoke(menuItem)
        Unit
    }

    override fun onDrawerOpenedFirstTime() {
        view?.applyScrollOffset(scrollOffset.offset)
    }

    override fun attachView(v: DrawerMenuView1) {
        view = v
        userInfoManager.registerListener(this)
    }

    override fun present(items: Set<MenuItem>) {
        currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
        view?.apply {
            // A new pairing module is created on every present call.
            setupPairingModule(pairingModuleFactory.create())
        }
        // The callback reads view again, so nothing is shown or hidden if the view was detached
        // before it ran.
        pairingAvailabilityProvider.isPairingAvailable {isAvailable ->
            if (isAvailable) {
                view?.showPairingModule()
            } else {
                view?.hidePairingModule()
            }
        }
    }

    override fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?) {
        // Hidden when both names are missing or empty
        if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
            view?.hideUserFullName()
        } else {
            // Missing or empty parts are dropped before joining, e.g. "Ann" and null give "Ann",
            // while "Ann" and "Lee" give "Ann Lee".
            view?.setUserFullName(listOf(firstName, lastName).filterNot { it.isNullOrEmpty() }.joinToString(" "))
        }
    }

    override fun detachView() {
        // The view is told to detach before the reference is cleared.
        view?.onDetach()
        view = null
        userInfoManager.unregisterListener(this)
    }

    override fun setOnMenuItemClickListener(clickListener: (MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

}
