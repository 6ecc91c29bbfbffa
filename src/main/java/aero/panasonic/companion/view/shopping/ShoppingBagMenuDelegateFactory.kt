package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.ShoppingBagManager
import android.app.Activity

/**
 * A factory to create menu delegates
 * @param shoppingBagManager a model for manipulating the shopping bag
 */
class ShoppingBagMenuDelegateFactory(private val shoppingBagManager : ShoppingBagManager)
{
    /**
     * Create a new menu delegate instance
     * @param activity an activity instance to pass to the delegate
     */
    fun create(activity : Activity) : ShoppingBagMenuDelegate
    {
        // Each call makes a new delegate sharing this manager. It registers only when its onCreate
        // is forwarded, so the activity must pass on onCreate and onDestroy.
        return ShoppingBagMenuDelegate(activity, shoppingBagManager)
    }
}
