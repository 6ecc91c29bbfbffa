/*
 * Drawer menu view that inflates one entry per menu item into a container and scrolls the list
 * toward the entry marked as the current activity. Both child views are bound in onFinishInflate,
 * which must have run before loadMenuItems is called.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.ScrimInsetsFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView

class DrawerMenu2(context: Context, attrs: AttributeSet) : ScrimInsetsFrameLayout(context, attrs),
    DrawerMenuPresenter.DrawerMenuView {

    private lateinit var menuItemContainer: ViewGroup
    private lateinit var menuItemScrollContainer: ScrollView

    override fun onFinishInflate() {
        super.onFinishInflate()

        menuItemContainer = findViewById(R.id.menu_item_container)
        menuItemScrollContainer = findViewById(R.id.menu_item_container_scrollview)
    }

    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        menuItemContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val adapter = MenuItemAdapter(inflater, clickListener)

        for ((i, menuItem) in menuItems.withIndex()) {
            adapter.inflateAndAdd(menuItem, menuItemContainer)
            if (menuItem.isCurrentActivity) {
                scrollToIndex(i)
            }
        }
    }

    private fun scrollToIndex(index: Int) {
        // Assumes every entry has the same fixed height, so 48px items at index 5 give scrollY
        // 240. The check is posted so that the height is read later rather than during loading.
        // Offsets below the ScrollView's visible height are left unscrolled.
        val scrollY = resources.getDimensionPixelSize(R.dimen.pacm_nav_drawer_item_height) * index
        menuItemScrollContainer.post {
            if (scrollY >= menuItemScrollContainer.height) {
                menuItemScrollContainer.scrollTo(0, scrollY)
            }
        }
    }
}
