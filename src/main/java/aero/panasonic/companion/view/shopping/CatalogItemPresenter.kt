/*
 * Follows the same flow as the featured presenter but without a description. present pushes the
 * title, image and price, then refreshState reads bag membership once and gives the view the badge
 * state plus a toggle callback.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

class CatalogItemPresenter(private val shoppingBagManager: ShoppingBagManager) {

    interface CatalogItemView {
        fun setTitle(title: String)
        fun setImage(item: CatalogItem)
        fun setPrice(price: String)
        fun setAddedToCart(addedToCart: Boolean)
        fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit)
    }

    fun present(view: CatalogItemView, item: CatalogItem) {
        view.setTitle(item.title)
        view.setImage(item)
        view.setPrice(item.price)
        refreshState(view, item)
    }

    fun refreshState(view: CatalogItemView, item: CatalogItem) {
        val addedToCart = shoppingBagManager.contains(item)
        view.setAddedToCart(addedToCart)
        view.setUpOverflow(addedToCart) {
            // The callback removes or adds based on the value read when refreshState ran, not on
            // the bag's state at click time.
            if (addedToCart) shoppingBagManager.removeItem(item) else shoppingBagManager.addItem(item)
        }
    }
}
