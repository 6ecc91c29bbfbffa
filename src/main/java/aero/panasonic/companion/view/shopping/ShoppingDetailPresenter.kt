/*
 * Holds one catalog item and keeps a detail view in sync with whether that item is in the shopping
 * bag. attach stores the view and registers for bag events, and present pushes the item's fields
 * and current bag state. The add and remove callbacks refresh only the button, while detach clears
 * the view and unregisters.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

class ShoppingDetailPresenter(
        private val shoppingBagManager: ShoppingBagManager
) : ShoppingBagManager.ShoppingBagListener {

    interface ShoppingDetailView {

        fun setTitle(title: String)

        fun setDescription(description: String)

        fun setPrice(price: String)

        fun setImage(item: CatalogItem)

        fun setShoppingBagButton(added: Boolean, clickListener: () -> Unit)

    }

    private var item: CatalogItem? = null
    private var view: ShoppingDetailView? = null

    fun attach(view: ShoppingDetailView) {
        this.view = view
        shoppingBagManager.registerListener(this)
    }

    fun detach() {
        this.view = null
        shoppingBagManager.unregisterListener(this)
    }

    /**
     * The item is stored even when no view is attached, so bag callbacks still compare against it,
     * but nothing is drawn until a view exists.
     */
    fun present(item: CatalogItem) {
        this.item = item
        view?.let { view ->
            val addedToCart = shoppingBagManager.contains(item)
            view.setTitle(item.title)
            view.setDescription(item.description)
            view.setPrice(item.price)
            view.setImage(item)
            // The button toggles the item's presence in the bag
            view.setShoppingBagButton(addedToCart, {
                // addedToCart is captured when present runs, and after a bag change the callbacks
                // below swap in a listener for the new state.
                if (addedToCart) {
                    shoppingBagManager.removeItem(item)
                } else {
                    shoppingBagManager.addItem(item)
                }
            })
        }
    }

    override fun onItemAdded(item: CatalogItem) {
        // The manager reports every bag change, so only events whose item equals the presented one
        // update the view.
        if (this.item == item) {
            view?.setShoppingBagButton(true, { shoppingBagManager.removeItem(item) })
        }
    }

    override fun onItemRemoved(item: CatalogItem, index: Int) {
        if (this.item == item) {
            view?.setShoppingBagButton(false, { shoppingBagManager.addItem(item) })
        }
    }
}
