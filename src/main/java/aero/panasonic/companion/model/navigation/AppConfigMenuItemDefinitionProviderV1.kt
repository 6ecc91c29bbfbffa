/*
 * Reads the navigation menu item definitions from the app configuration and hands them to the
 * listener at once.
 */
package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class AppConfigMenuItemDefinitionProviderV1(val appConfiguration: AppConfiguration) :
    MenuItemDefinitionProvider {

    override fun requestMenuItems(
        listener: (Set<MenuItem.Definition>) -> Unit,
        errorListener: () -> Unit
    ) {
        val navigationMenuItemDefinitions = appConfiguration.getNavigationMenuItemDefinitions()

        // The listener runs before requestMenuItems returns, and this provider never calls
        // errorListener.
        listener.invoke(navigationMenuItemDefinitions)
    }
}
