package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Implementation the display and interaction for a single item in the shopping bag
 */
class ShoppingBagItemView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ShoppingBagItemPresenter.ShoppingBagItemView
{
    private lateinit var image : RemoteImageView
    private lateinit var title : TextView
    private lateinit var price : TextView
    private lateinit var remove : TextView

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        // Children exist only after inflation, so the lateinit fields are unset until here and any
        // setter called earlier throws. Each cast fails if the layout gives that id a different
        // view type.
        image = findViewById<View>(R.id.image) as RemoteImageView
        title = findViewById<View>(R.id.title) as TextView
        price = findViewById<View>(R.id.price) as TextView
        remove = findViewById<View>(R.id.remove) as TextView
    }

    /**
     * Display the image of a catalog item
     * @param item the catalog item to display
     */
    override fun setImage(item : CatalogItem)
    {
        image.setImageRequest(item)
    }

    /**
     * Display the title of a catalog item
     * @param title the catalog item title
     */
    override fun setTitle(title : String)
    {
        this.title.text = title
    }

    /**
     * Display the price of a catalog item
     * @param price the formatted price string
     */
    override fun setPrice(price : String)
    {
        this.price.text = price
    }

    /**
     * Set a callback for tapping the remove item button
     * @param clickListener a function to handle click events on the remove button
     */
    override fun setRemoveClickListener(clickListener : () -> Unit)
    {
        // Each call replaces the previous remove listener. Taps on the remove view go to this
        // handler, not to the item click set below.
        remove.setOnClickListener { clickListener() }
    }

    /**
     * Set an event handler for the item click event
     * @param clickListener a function to handle click events on this view
     */
    override fun setClickListener(clickListener : () -> Unit)
    {
        // This listener covers the whole item frame, apart from the remove view, which handles its
        // own taps.
        setOnClickListener { clickListener() }
    }

    /**
     * Launch an detail activity for the given item. Delegates to a static method in the activity
     * @param item the item to show the details for
     */
    override fun launchItemDetail(item : CatalogItem)
    {
        // Starts from the view's own context, so the detail screen opens over whichever screen
        // hosts this item.
        context.startActivity(ShoppingDetailActivity.newIntent(context, item))
    }
}
