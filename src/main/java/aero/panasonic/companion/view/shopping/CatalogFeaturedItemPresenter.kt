/*
 * Fills a featured-item view from a catalog item and links its overflow action to the shopping
 * bag. present pushes the static fields, then refreshState reads bag membership once and gives the
 * view both the badge state and a toggle callback built on that snapshot.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

class CatalogFeaturedItemPresenter(private val shoppingBagManager: ShoppingBagManager) {

    interface CatalogFeaturedItemView {
        fun setImage(item: CatalogItem)
        fun setTitle(title: String)
        fun setPrice(price: String)
        fun setDescription(description: String)
        fun setAddedToCart(addedToCart: Boolean)
        fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit)
    }

    fun present(view: CatalogFeaturedItemView, item: CatalogItem) {
        view.setImage(item)
        view.setTitle(item.title)
        view.setPrice(item.price)
        view.setDescription(item.description)
        refreshState(view, item)
    }

    fun refreshState(view: CatalogFeaturedItemView, item: CatalogItem) {
        val addedToCart = shoppingBagManager.contains(item)
        view.setAddedToCart(addedToCart)
        view.setUpOverflow(addedToCart) {
            // The action is chosen from the captured value, so repeated clicks repeat the same
            // action until refreshState runs again.
            if (addedToCart) shoppingBagManager.removeItem(item) else shoppingBagManager.addItem(item)
        }

    }
}
