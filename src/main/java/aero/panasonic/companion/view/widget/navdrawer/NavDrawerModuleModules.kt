/*
 * Supplies a navigation drawer module whose presenter is built from the constructor arguments. Its
 * view comes from one of two layouts, and the choice depends on whether a pairing module factory
 * was given.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

class NavDrawerModuleModules(
    showExitButton: Boolean,
    private val pairingModuleFactory: PairingModuleFactory?,
    private val pairingAvailabilityProvider: PairingAvailabilityProvider?
) : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuViewModules> {

    /**
     * The presenter is created once, at construction, and gets the same factory and availability
     * provider that pick the layout.
     */
    override val presenter: DrawerMenuPresenterModules
            = DrawerMenuPresenterModules(
            showExitButton = showExitButton,
            pairingModuleFactory = pairingModuleFactory,
            pairingAvailabilityProvider = pairingAvailabilityProvider
    )

    @SuppressLint("InflateParams")
    override fun createView(context: Context): DrawerMenuViewModules
            = when (pairingModuleFactory) {
        // A null factory selects the layout without pairing. Both branches cast the root to
        // DrawerMenuModules, so each layout's root must be of that type.
        null -> LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu_no_pairing_modules, null) as DrawerMenuModules
        else -> LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu_modules, null) as DrawerMenuModules
    }
}
