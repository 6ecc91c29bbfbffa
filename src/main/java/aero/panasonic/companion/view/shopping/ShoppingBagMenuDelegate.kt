package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.widget.BadgeDrawable
import android.app.Activity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

/**
 * Delegate functionality to handle the menu displays and updates for shopping the bag
 * @param activity an activity instance to override during lifecycle events
 * @param shoppingBagManager a model for manipulating the shopping bag
 */
class ShoppingBagMenuDelegate(private val activity : Activity, private val shoppingBagManager : ShoppingBagManager)
    : ActivityDelegate, ShoppingBagManager.ShoppingBagListener
{
    /**
     * Register for events from the shopping bag manager
     */
    override fun onCreate()
    {
        // This is paired with the unregister in onDestroy. Without that, the manager keeps calling
        // invalidateOptionsMenu on a destroyed activity and keeps it from being freed.
        shoppingBagManager.registerListener(this)
    }

    /**
     * Unregister for events from the shopping bag manager
     */
    override fun onDestroy()
    {
        shoppingBagManager.unregisterListener(this)
    }

    /**
     * Create the shopping bag menu, setting the initial icon drawable
     * @param menu an uninitialized menu to provide to the activity
     */
    override fun onCreateOptionsMenu(menu : Menu) : Boolean
    {
        activity.menuInflater.inflate(R.menu.pacm_actionbar_shopping, menu)
        // The id must exist in the inflated menu resource. Otherwise findItem yields null and
        // setting the icon throws.
        val item = menu.findItem(R.id.shoppingBag)
        // The badge count is read once, when the menu is built. It stays fixed until the menu is
        // recreated, which is why the add and remove callbacks invalidate the menu.
        item.icon = BadgeDrawable(activity, shoppingBagManager.items.size)
        return true
    }

    /**
     * Launch the shopping bag activity if the shopping bag item is tapped.  Delegates to a static
     * method of the activity to launch the activity.
     * @param item the selected menu item
     */
    override fun onOptionsItemSelected(item : MenuItem) : Boolean
    {
        // Any other id returns false, so the activity or other delegates can still handle it.
        return if (item.itemId == R.id.shoppingBag) {
            activity.startActivity(ShoppingBagActivity.newIntent(activity))
            true
        }
        else false
    }

    /**
     * Refresh the menu icon when an item is added to the shopping bag
     * @param item the item that was added
     */
    override fun onItemAdded(item : CatalogItem)
    {
        // This forces onCreateOptionsMenu to run again, rebuilding the badge with the new bag
        // size.
        activity.invalidateOptionsMenu()
    }

    /**
     * Refresh the menu icon when an item is removed from the shopping bag
     * @param item the item that was removed
     * @param index an index referencing the item removed from the shopping bag
     */
    override fun onItemRemoved(item : CatalogItem, index : Int)
    {
        activity.invalidateOptionsMenu()
    }

    /**
     * This is a no op for this delegate
     */
    override fun onPause() {}

    /**
     * This is a no op for this delegate
     */
    override fun onPostCreate() {}
    /**
     * This is a no op for this delegate
     */
    override fun onResume() {}
    /**
     * This is a no op for this delegate
     */
    override fun onStart() {}
    /**
     * This is a no op for this delegate
     */
    override fun onStop() {}

    /**
     * Handler back presses
     * @return always false, no op
     */
    override fun onBackPressed() : Boolean
    {
        // Returning false leaves the back press to the activity's default handling. The key
        // handlers below do the same.
        return false
    }

    /**
     * Handler key down
     * @param keyCode keycode of the pressed key.
     * @param event the full key event structure
     * @return always false, no op
     */
    override fun onKeyDown(keyCode : Int, event : KeyEvent) : Boolean
    {
        return false
    }

    /**
     * Handler key up
     * @param keyCode keycode of the pressed key.
     * @param event the full key event structure
     * @return always false, no op
     */
    override fun onKeyUp(keyCode : Int, event : KeyEvent) : Boolean
    {
        return false
    }
}
