/*
 * Lets callers request menu item definitions, which arrive through a success callback or an error
 * callback.
 */
package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.view.widget.navdrawer.MenuItem

interface MenuItemDefinitionProvider {

    fun requestMenuItems(listener: (Set<MenuItem.Definition>) -> Unit, errorListener: () -> Unit)
}
