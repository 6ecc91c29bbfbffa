package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

/**
 * [ShoppingBagItemPresenter] manages UI interactions for an item added to the shopping bag
 * @param shoppingBagManager Manager that keeps track of the users shopping bag
 */
class ShoppingBagItemPresenter(private val shoppingBagManager: ShoppingBagManager) {

    /**
     * The listeners capture this item, so each rebind of a recycled row replaces the closures from
     * its previous item.
     */
    fun present(view: ShoppingBagItemView, item: CatalogItem) {
        // Show product image
        view.setImage(item)

        // Show title
        view.setTitle(item.title)

        // Show price of product
        view.setPrice(item.price)

        // Set remove listener
        view.setRemoveClickListener {
            // Remove from shopping bag
            shoppingBagManager.removeItem(item)
        }

        // Set click listener
        view.setClickListener {
            // Launch item detail
            view.launchItemDetail(item)
        }
    }

    /**
     * [ShoppingBagItemView] defines the available UI operations for [ShoppingBagItemPresenter]
     */
    interface ShoppingBagItemView {
        fun setImage(item: CatalogItem)
        fun setTitle(title: String)
        fun setPrice(price: String)
        /**
         * The callback wired in present only calls the manager's removeItem; it does not update
         * the view or any adapter.
         */
        fun setRemoveClickListener(clickListener: () -> Unit)
        fun setClickListener(clickListener: () -> Unit)
        /**
         * Called from the row's click listener with the item bound at that time.
         */
        fun launchItemDetail(item: CatalogItem)
    }

}
