package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

class ShoppingBagPresenter(private val shoppingBagManager : ShoppingBagManager) : ShoppingBagManager.ShoppingBagListener
{
    interface ShoppingBagView
    {
        fun showItems(items : List<CatalogItem>)
        fun onItemRemoved(index : Int)
    }

    /**
     * View that the presenter controls
     */
    private var view : ShoppingBagView? = null

    /**
     * Attach view to presenter and register for model events
     * @param view the view object interface to interact with
     */
    fun attach(view : ShoppingBagView)
    {
        // The view is set before registering, so an event arriving right after registration still
        // reaches it.
        this.view = view
        shoppingBagManager.registerListener(this)
    }

    /**
     * Detach view from presenter and unregister from model events
     */
    fun detach()
    {
        // Once detached, present and the removal callback do nothing, because the view is null.
        view = null
        shoppingBagManager.unregisterListener(this)
    }

    /**
     * Obtain the current Shopping Bag list from Manager and update the UI
     */
    fun present()
    {
        view?.showItems(shoppingBagManager.items)
    }

    override fun onItemAdded(item: CatalogItem)
    {
        //do nothing as current view does not update on this event
    }

    override fun onItemRemoved(item: CatalogItem, index: Int)
    {
        // Only the index is forwarded. It is meant to match positions in the list last passed to
        // showItems.
        view?.onItemRemoved(index)
    }
}
