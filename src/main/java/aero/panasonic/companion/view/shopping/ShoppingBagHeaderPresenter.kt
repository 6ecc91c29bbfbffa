package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.ShoppingBagManager

/**
 * [ShoppingBagHeaderPresenter] manages operations related to [ShoppingBagHeaderPresenter.ShoppingBagHeaderView]
 * @param shoppingBagManager Manager that keeps track of the users shopping bag
 */
class ShoppingBagHeaderPresenter(private val shoppingBagManager: ShoppingBagManager) {

    /**
     * Update UI for [view] in regards to the manager, [shoppingBagManager]
     * @param view [ShoppingBagHeaderPresenter.ShoppingBagHeaderView]
     */
    fun present(view: ShoppingBagHeaderView) {
        // Show number of items in bag
        view.setItemCount(shoppingBagManager.items.size)
    }

    /**
     * [ShoppingBagHeaderView] defines the available UI operations for [ShoppingBagHeaderPresenter]
     */
    interface ShoppingBagHeaderView {
        fun setItemCount(itemCount: Int)
    }

}
