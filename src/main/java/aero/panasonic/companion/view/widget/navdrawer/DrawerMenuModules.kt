/*
 * Holds the drawer's menu item container, pairing footer and exit row. The first two are taken
 * from the inflated layout, or a whole column is built when either is missing. The presenter then
 * fills and toggles them through the interface methods. Setup runs once, from the context-only
 * constructor or, after layout inflation, from onFinishInflate. The pairing presenter saved in
 * displayPairingModule is what later refresh and onDetach calls reach.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.NavigationHelper
import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.ScrimInsetsFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Navigation drawer used when the module runs inside a host app (the MENU_MODULES styles): the menu
 * items, an optional pairing footer and an optional "exit" row that hands control back to the host
 * app (see [NavigationHelper.exitModules]).
 *
 * The children are taken from the layout (ids menu_item_container and footer) and built here when
 * the layout has none; the exit row is always added here, below the pairing footer.
 */
class DrawerMenuModules : ScrimInsetsFrameLayout, DrawerMenuViewModules {

    private lateinit var menuItemContainer: ViewGroup
    private lateinit var footer: ViewGroup
    private lateinit var exitButton: View

    private var pairingModulePresenter: PairingModulePresenter<*>? = null

    /**
     * A view built in code has no inflated children, so setup runs here. The attribute
     * constructors wait for onFinishInflate, when the layout's children exist.
     */
    constructor(context: Context) : super(context) {
        ensureChildren()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ensureChildren()
    }

    private fun ensureChildren() {
        // The lateinit fields are set together, so one initialized field means setup already ran
        // and a second call does nothing.
        if (::menuItemContainer.isInitialized) return
        val container = findViewById<ViewGroup?>(R.id.menu_item_container)
        val foundFooter = findViewById<ViewGroup?>(R.id.footer)
        if (container != null && foundFooter != null) {
            menuItemContainer = container
            footer = foundFooter
            exitButton = createExitButton()
            val footerParent = foundFooter.parent as? ViewGroup
            if (footerParent != null) {
                // Inserting at the footer's index plus one places the exit row directly below the
                // footer in the same parent.
                footerParent.addView(exitButton, footerParent.indexOfChild(foundFooter) + 1)
            } else {
                addView(exitButton)
            }
        } else {
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val scrollView = ScrollView(context).apply { id = R.id.menu_item_container_scrollview }
            menuItemContainer = LinearLayout(context).apply {
                id = R.id.menu_item_container
                orientation = LinearLayout.VERTICAL
            }
            scrollView.addView(menuItemContainer)
            // Height 0 with weight 1 lets the scrolling menu take the space left after the footer
            // and exit row, which keep their wrap-content heights at the bottom.
            column.addView(scrollView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            footer = FrameLayout(context).apply { id = R.id.footer }
            column.addView(footer, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            exitButton = createExitButton()
            column.addView(exitButton, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // This is set after either branch, so both the row built in code and the row added to an
        // inflated layout hand control back through exitModules.
        exitButton.setOnClickListener { NavigationHelper.exitModules(context) }
    }

    private fun createExitButton(): TextView {
        // 16 dp converted to pixels (48 px at density 3), used on all four sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        return TextView(context).apply {
            id = View.generateViewId()
            text = "Exit"
            setPadding(padding, padding, padding, padding)
            isClickable = true
            isFocusable = true
        }
    }

    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        // Clearing first makes each call replace the menu rather than append to it. Items are
        // added in the set's iteration order. Setup must have run before this call, or the
        // lateinit access throws.
        menuItemContainer.removeAllViews()
        val adapter = MenuItemAdapter(LayoutInflater.from(context), clickListener)
        for (item in menuItems) {
            adapter.inflateAndAdd(item, menuItemContainer)
        }
    }

    override fun showExitButton() {
        exitButton.visibility = View.VISIBLE
    }

    override fun hideExitButton() {
        exitButton.visibility = View.GONE
    }

    /**
     * Shows the pairing footer when pairing is available, hides it otherwise.
     */
    override fun hidePairingModule(pairingModuleAvailable: Boolean) {
        // The footer shows only when pairing is available and something has been attached to it.
        // If pairing is available but the footer is empty, it stays gone.
        footer.visibility = if (pairingModuleAvailable && footer.childCount > 0) View.VISIBLE else View.GONE
    }

    override fun displayPairingModule(pairingModule: PairingModule<*, *, *>) {
        pairingModule.attachAndPresent(context, footer)
        // Kept so refresh and onDetach can reach the presenter. Before this runs, both are no-ops.
        pairingModulePresenter = pairingModule.presenter
        footer.visibility = View.VISIBLE
    }

    override fun refresh() {
        pairingModulePresenter?.refreshView()
    }

    override fun onDetach() {
        pairingModulePresenter?.detachView()
    }
}
