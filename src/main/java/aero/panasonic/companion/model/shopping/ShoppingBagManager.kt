/*
 * Contract for the shopping bag: its items, add, remove, membership checks, and listeners told of
 * each change.
 */
package aero.panasonic.companion.model.shopping

/**
 * The items the passenger put in the shopping bag.
 */
interface ShoppingBagManager {

    val items: List<CatalogItem>

    fun addItem(item: CatalogItem)

    fun removeItem(item: CatalogItem)

    fun contains(item: CatalogItem): Boolean

    fun registerListener(listener: ShoppingBagListener)

    fun unregisterListener(listener: ShoppingBagListener)

    interface ShoppingBagListener {
        fun onItemAdded(item: CatalogItem)

        // In ShoppingBagManagerV1, index is the position the item held before it was removed.
        fun onItemRemoved(item: CatalogItem, index: Int)
    }
}
