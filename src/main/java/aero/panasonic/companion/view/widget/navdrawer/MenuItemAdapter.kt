/*
 * Builds the drawer's menu rows one call at a time. Each call inflates a MenuItemView without
 * attaching it, binds it, sends its clicks to the callback, and then adds it to the container.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import android.view.LayoutInflater
import android.view.ViewGroup

class MenuItemAdapter(
    private val inflater: LayoutInflater,
    private val onMenuItemClickListener: (MenuItem) -> Unit
) {

    private val items = mutableListOf<MenuItem>()

    fun inflateAndAdd(item: MenuItem, container: ViewGroup) {
        items.add(item)
        // Passing false defers attachment until after binding. The layout's root must be a
        // MenuItemView, or the cast throws.
        val view = inflater.inflate(R.layout.pacm_drawer_menu_item, container, false) as MenuItemView
        view.bind(item, item.isCurrentActivity)
        view.setOnClickListener { onMenuItemClickListener.invoke(item) }
        container.addView(view)
    }
}
