/*
 * Supplies the first drawer style: a DrawerMenuPresenter1 built from the four dependencies passed
 * in, plus a view inflated from pacm_drawer_menu1.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserInfoManager
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

class NavDrawerModule1(
    userInfoManager: UserInfoManager,
    scrollOffset: ScrollOffset,
    pairingAvailabilityProvider: PairingAvailabilityProvider,
    pairingModuleFactory: PairingModuleFactory
) : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuView1> {

    override val presenter =
        DrawerMenuPresenter1(userInfoManager, scrollOffset, pairingAvailabilityProvider, pairingModuleFactory)

    @SuppressLint("InflateParams")
    override fun createView(context: Context): DrawerMenuView1 {
        // A null parent drops the root's layout params, which is what InflateParams warns about.
        // The root must be a DrawerMenu1, or the cast throws.
        return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu1, null) as DrawerMenu1
    }
}
