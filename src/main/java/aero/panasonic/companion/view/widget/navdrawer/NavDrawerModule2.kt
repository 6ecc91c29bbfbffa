/*
 * Supplies the second drawer style, which needs no dependencies: a DrawerMenuPresenter2 and a view
 * inflated without a parent from pacm_drawer_menu2 and cast to DrawerMenu2.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

class NavDrawerModule2 : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuPresenter.DrawerMenuView> {

    override val presenter = DrawerMenuPresenter2()

    @SuppressLint("InflateParams")
    override fun createView(context: Context): DrawerMenuPresenter.DrawerMenuView {
        return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu2, null) as DrawerMenu2
    }
}
