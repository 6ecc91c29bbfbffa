/*
 * Drawer presenter for a DrawerMenuView3 that loads items and shows a pairing module and a header
 * with the user's name. onUserInfoChanged ignores its arguments and reads the names back from
 * UserInfoManager, as present also does, so the header follows the manager's current values.
 * attachView registers this presenter as a listener, and detachView unregisters it after telling
 * the view to detach.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.userdata.UserInfoManager

class DrawerMenuPresenter3(
    private val pairingModuleFactory: PairingModuleFactory,
    private val userInfoManager: UserInfoManager
) : DrawerMenuPresenter<DrawerMenuView3>, UserInfoManager.OnUserInfoChangedListener {

    override var currentItems: Set<MenuItem> = emptySet()
    private var clickListener: ((MenuItem) -> Unit)? = null
    private var view: DrawerMenuView3? = null

    private val delegatingClickListener = { menuItem: MenuItem ->
        clickListener?.invoke(menuItem)
        Unit
    }

    override fun onDrawerOpenedFirstTime() {

    }

    override fun setOnMenuItemClickListener(clickListener: (MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

    override fun attachView(v: DrawerMenuView3) {
        view = v
        userInfoManager.registerListener(this)
    }

    override fun present(items: Set<MenuItem>) {
        currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
        view?.apply {
            // Unlike the other presenters, the module is displayed without an availability check.
            displayPairingModule(pairingModuleFactory.create())
        }
        displayFullUserName()
    }

    override fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?) {
        displayFullUserName()
    }

    /**
     * Shows the header when either name is non-empty, joining first and last name with one space;
     * otherwise the header is hidden.
     */
    private fun displayFullUserName() {
        if (!userInfoManager.getFirstName("").isNullOrEmpty() || !userInfoManager.getLastName("").isNullOrEmpty()) {
            view?.updateHeader("${userInfoManager.getFirstName("")} ${userInfoManager.getLastName("")}")
        } else {
            view?.hideHeader()
        }
    }

    override fun detachView() {
        view?.onDetach();
        view = null
        userInfoManager.unregisterListener(this)
    }
}
