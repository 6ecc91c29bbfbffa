/*
 * Minimal drawer presenter: it stores the given items and hands them to an attached view with a
 * wrapper that forwards clicks to the listener set through setOnMenuItemClickListener. It has no
 * user info, pairing or scroll handling.
 */
package aero.panasonic.companion.view.widget.navdrawer

class DrawerMenuPresenter2 : DrawerMenuPresenter<DrawerMenuPresenter.DrawerMenuView> {

    override var currentItems: Set<MenuItem> = emptySet()
    private var clickListener: ((MenuItem) -> Unit)? = null
    private var view: DrawerMenuPresenter.DrawerMenuView? = null

    /**
     * Clicks that arrive before a listener is set are ignored.
     */
    private val delegatingClickListener = { menuItem: MenuItem ->
        clickListener?.invoke(menuItem)
        Unit
    }

    override fun onDrawerOpenedFirstTime() {

    }

    override fun attachView(v: DrawerMenuPresenter.DrawerMenuView) {
        view = v
    }

    override fun present(items: Set<MenuItem>) {
        currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
    }

    override fun detachView() {
        view = null
    }

    override fun setOnMenuItemClickListener(clickListener: (MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

}
