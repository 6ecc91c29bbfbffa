/*
 * Maps a Style to a new navigation-drawer module. Each module gets only the dependencies it needs
 * from the four this class holds.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserInfoManager

class NavDrawerModuleInflator(
    private val userInfoManager: UserInfoManager,
    private val scrollOffset: ScrollOffset,
    private val pairingAvailabilityProvider: PairingAvailabilityProvider,
    private val pairingModuleFactory: PairingModuleFactory,
) {

    /**
     * The four MENU_MODULES values differ only in whether the exit button shows and whether
     * pairing dependencies are passed.
     */
    enum class Style {
        MENU_1, //"pacm_drawer_menu1"
        MENU_2, //"pacm_drawer_menu2"
        MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING,
        MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING,
        MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING,
        MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING,
        MENU_3 //"pacm_drawer_menu3"
    }

    /**
     * Each call builds a new module, so two calls with the same style give separate presenters.
     * The when is exhaustive over Style, so a new value fails to compile until it is handled here.
     */
    fun inflate(style: Style): NavDrawerDelegate.NavigationDrawerModule<out DrawerMenuPresenter.DrawerMenuView> {
        return when (style) {
            Style.MENU_1 -> NavDrawerModule1(
                userInfoManager,
                scrollOffset,
                pairingAvailabilityProvider,
                pairingModuleFactory
            )
            // MENU_2 takes none of the held dependencies.
            Style.MENU_2 -> NavDrawerModule2()
            // The NO_PAIRING styles pass null for both pairing dependencies. The YES_PAIRING
            // styles pass this inflator's own.
            Style.MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING ->
                NavDrawerModuleModules(
                    showExitButton = true,
                    pairingModuleFactory = null,
                    pairingAvailabilityProvider = null
                )
            Style.MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING ->
                NavDrawerModuleModules(
                    showExitButton = false,
                    pairingModuleFactory = null,
                    pairingAvailabilityProvider = null
                )
            Style.MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING ->
                NavDrawerModuleModules(
                    showExitButton = true,
                    pairingModuleFactory = pairingModuleFactory,
                    pairingAvailabilityProvider = pairingAvailabilityProvider
                )
            Style.MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING ->
                NavDrawerModuleModules(
                    showExitButton = false,
                    pairingModuleFactory = pairingModuleFactory,
                    pairingAvailabilityProvider = pairingAvailabilityProvider
                )
            // MENU_3 gets the pairing factory and user info manager, but not the scroll offset or
            // pairing availability.
            Style.MENU_3 -> NavDrawerModule3(
                pairingModuleFactory = pairingModuleFactory,
                userInfoManager = userInfoManager
            )
        }
    }
}
