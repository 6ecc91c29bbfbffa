/*
 * Contract between a drawer menu presenter and its view. The presenter keeps the current item set
 * and hands it to the view through loadMenuItems, together with a click listener.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.view.config.Module

interface DrawerMenuPresenter<V : DrawerMenuPresenter.DrawerMenuView> : Module.Presenter<V> {

    var currentItems: Set<MenuItem>

    /**
     * Presenting without arguments starts the menu with an empty item set.
     */
    override fun present() {
        present(emptySet())
    }

    fun present(items: Set<MenuItem>)

    fun onDrawerOpenedFirstTime()

    fun setOnMenuItemClickListener(clickListener: (MenuItem) -> Unit)

    interface DrawerMenuView {

        fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit)
    }
}
