/*
 * Keeps the bag as an in-memory list matched by item id and rewrites the saved id set after each
 * add or remove. At creation, saved ids go to the catalog provider on the background executor, and
 * returned items not yet present are appended and announced. Listeners are called on a copy of
 * their list, so one can unregister during a callback.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.userdata.UserDataStore
import java.util.concurrent.Executor

/**
 * Keeps the bag in memory and the ids of its items in the user data store. The items of a bag
 * saved earlier are read back from the catalog when the manager is created.
 */
class ShoppingBagManagerV1(
    private val userDataStore: UserDataStore,
    private val catalogProvider: CatalogProvider,
    private val backgroundExecutor: Executor
) : ShoppingBagManager {

    private val bag = mutableListOf<CatalogItem>()
    private val listeners = mutableListOf<ShoppingBagManager.ShoppingBagListener>()

    init {
        val savedIds = userDataStore.shoppingBagItemIds.toList()
        if (savedIds.isNotEmpty()) {
            backgroundExecutor.execute {
                // Restored items are not saved again here, and an error callback leaves the bag as
                // it is.
                catalogProvider.requestItems(savedIds, { items ->
                    items.filter { item -> !contains(item) }.forEach { item ->
                        bag.add(item)
                        listeners.toList().forEach { it.onItemAdded(item) }
                    }
                }, {})
            }
        }
    }

    override val items: List<CatalogItem>
        get() = bag.toList()

    override fun addItem(item: CatalogItem) {
        if (contains(item)) {
            return
        }
        bag.add(item)
        save()
        listeners.toList().forEach { it.onItemAdded(item) }
    }

    override fun removeItem(item: CatalogItem) {
        // Found by id, so another instance with the same id removes the entry. Removing the second
        // of three items reports index 1.
        val index = bag.indexOfFirst { it.id == item.id }
        if (index < 0) {
            return
        }
        bag.removeAt(index)
        save()
        listeners.toList().forEach { it.onItemRemoved(item, index) }
    }

    override fun contains(item: CatalogItem): Boolean = bag.any { it.id == item.id }

    override fun registerListener(listener: ShoppingBagManager.ShoppingBagListener) {
        // Registering the same listener twice keeps one entry, so it is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun unregisterListener(listener: ShoppingBagManager.ShoppingBagListener) {
        listeners.remove(listener)
    }

    private fun save() {
        // LinkedHashSet keeps the saved ids in bag order.
        userDataStore.shoppingBagItemIds = bag.map { it.id }.toCollection(LinkedHashSet())
    }
}
