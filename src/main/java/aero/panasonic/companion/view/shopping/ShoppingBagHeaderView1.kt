package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * [ShoppingBagHeaderView1] is a view that displays the number of products added to the shopping bag
 * @param context Context object
 * @param attrs Attributes for the view
 */
class ShoppingBagHeaderView1(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs),
    ShoppingBagHeaderPresenter.ShoppingBagHeaderView {

    /**
     * Assigned in onFinishInflate; calling setItemCount before then throws.
     */
    private lateinit var itemCount: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        itemCount = findViewById(R.id.itemCount)
    }

    /**
     * The count both picks the plural form and fills the format argument. In English, 1 selects
     * the singular form and 3 the plural.
     */
    override fun setItemCount(itemCount: Int) {
        // Set text with item quantity string
        this.itemCount.text = resources.getQuantityString(
            R.plurals.pacm_items,
            itemCount,
            itemCount
        )
    }
}
