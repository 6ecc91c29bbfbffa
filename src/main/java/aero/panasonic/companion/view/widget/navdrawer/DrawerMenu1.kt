/*
 * Drawer menu view that fills a container with one entry per menu item and also manages a footer
 * holding an optional pairing module and a line with the user's full name. The child views are
 * bound in onFinishInflate, and every method except scrollOffset uses them directly, so inflation
 * must finish first. The attached module's presenter is kept so that refresh and onDetach can
 * forward to it, and scrollOffset together with applyScrollOffset lets a caller save and restore
 * the list's scroll position.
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

class DrawerMenu1 : ScrimInsetsFrameLayout, DrawerMenuView1 {

    // subviews
    private lateinit var menuItemContainer: ViewGroup
    private lateinit var userFullName: TextView
    private lateinit var drawerScrollView: ScrollView
    private lateinit var footer: ViewGroup

    // pairing module
    private var pairingModulePresenter: PairingModulePresenter<*>? = null

    // 0 until the scroll view has been inflated
    override val scrollOffset: Int
        get() = if (::drawerScrollView.isInitialized) drawerScrollView.scrollY else 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        menuItemContainer = findViewById(R.id.menu_item_container)
        userFullName = findViewById(R.id.user_full_name)
        drawerScrollView = findViewById(R.id.menu_item_container_scrollview)
        footer = findViewById(R.id.footer)
    }

    /**
     * Clears the container first, so repeated calls replace the entries rather than append to
     * them; entries follow the set's iteration order and all share one click listener.
     */
    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        menuItemContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val adapter = MenuItemAdapter(inflater, clickListener)

        for (item in menuItems) {
            adapter.inflateAndAdd(item, menuItemContainer)
        }
    }

    /**
     * Scrolls relative to the current position, so from scrollY 100 an offset of 240 ends at 340,
     * within the limits the ScrollView places on its content.
     */
    override fun applyScrollOffset(offset: Int) {
        drawerScrollView.scrollBy(0, offset)
    }

    override fun setupPairingModule(pairingModule: PairingModule<*, *, *>?) {
        if (pairingModule == null) {
            // No pairing on this configuration: the footer stays empty and hidden.
            footer.removeAllViews()
            footer.visibility = View.GONE
            pairingModulePresenter = null
            return
        }
        // Attaching does not change footer visibility, so after a null module has left the footer
        // GONE, showPairingModule is needed to show it again; a null module also drops the
        // presenter, which makes refresh and onDetach do nothing.
        pairingModule.attachAndPresent(context, footer)
        pairingModulePresenter = pairingModule.presenter
    }

    override fun showPairingModule() {
        footer.visibility = View.VISIBLE
    }

    override fun hidePairingModule() {
        footer.visibility = View.GONE
    }

    override fun refresh() {
        pairingModulePresenter?.refreshView()
    }

    override fun onDetach() {
        pairingModulePresenter?.detachView()
    }

    /**
     * Setting a name also shows the line again after hideUserFullName.
     */
    override fun setUserFullName(name: String): Unit = with(userFullName) {
        text = name
        visibility = View.VISIBLE
    }

    override fun hideUserFullName() {
        userFullName.visibility = View.GONE
    }

}
