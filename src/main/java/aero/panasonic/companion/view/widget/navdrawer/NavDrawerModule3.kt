/*
 * Supplies the third drawer style: a DrawerMenuPresenter3 given the pairing module factory and
 * user info manager, plus a view inflated without a parent from pacm_drawer_menu3.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.userdata.UserInfoManager
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

class NavDrawerModule3(
    pairingModuleFactory: PairingModuleFactory,
    userInfoManager: UserInfoManager
) : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuView3> {

    /**
     * Named arguments fix which dependency goes to which presenter parameter.
     */
    override val presenter =
        DrawerMenuPresenter3(pairingModuleFactory = pairingModuleFactory, userInfoManager = userInfoManager)

    @SuppressLint("InflateParams")
    override fun createView(context: Context): DrawerMenuView3 {
        return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu3, null) as DrawerMenu3
    }
}
