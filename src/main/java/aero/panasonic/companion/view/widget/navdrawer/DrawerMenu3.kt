/*
 * Drawer menu view that combines a header showing the user's name, a list of menu entries and a
 * footer holding a pairing module. The child views are bound in onFinishInflate, and the other
 * methods use them, so inflation must finish first. loadMenuItems rebuilds the list and scrolls
 * toward the entry marked as the current activity. The pairing module's presenter is kept so that
 * refresh and onDetach can forward to it, and both do nothing until displayPairingModule has run.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.ScrimInsetsFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

class DrawerMenu3 : ScrimInsetsFrameLayout, DrawerMenuView3 {

    // subviews
    private lateinit var menuItemContainer: ViewGroup
    private lateinit var menuItemScrollView: ScrollView
    private lateinit var footer: ViewGroup
    private lateinit var userFullName: TextView
    private lateinit var header: ViewGroup

    // pairing module
    private var pairingModulePresenter: PairingModulePresenter<*>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        menuItemContainer = findViewById(R.id.menu_item_container)
        footer = findViewById(R.id.footer)
        userFullName = findViewById(R.id.user_full_name)
        menuItemScrollView = findViewById(R.id.menu_item_container_scrollview)
        header = findViewById(R.id.header)
    }

    /**
     * Footer visibility is left unchanged, and a second call replaces the stored presenter with
     * the new module's presenter.
     */
    override fun displayPairingModule(paringModule: PairingModule<*, *, *>) {
        paringModule.attachAndPresent(context, footer)
        pairingModulePresenter = paringModule.presenter
    }

    /**
     * Showing the header and setting the name happen together, so a later call undoes hideHeader.
     */
    override fun updateHeader(userFullName: String) {
        header.visibility = View.VISIBLE
        this.userFullName.text = userFullName
    }

    override fun hideHeader() {
        header.visibility = View.GONE
    }

    override fun refresh() {
        pairingModulePresenter?.refreshView()
    }

    override fun onDetach() {
        pairingModulePresenter?.detachView()
    }

    /**
     * Clears the old entries first. If more than one item is flagged as current, each one posts a
     * scroll, and the one posted last runs last.
     */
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
        // With 56px items, index 3 gives 168. The scroll is applied only when that value is at
        // least the ScrollView's height, which is read once the posted block runs.
        val scrollY = resources.getDimensionPixelSize(R.dimen.pacm_nav_drawer_item_height) * index
        menuItemScrollView.post {
            if (scrollY >= menuItemScrollView.height) menuItemScrollView.scrollTo(0, scrollY)
        }
    }
}
