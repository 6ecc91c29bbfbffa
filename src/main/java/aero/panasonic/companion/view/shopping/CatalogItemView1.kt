/*
 * A layout-backed list cell that shows a catalog item's title, image, price and cart badge for
 * CatalogItemPresenter. Child views are bound in onFinishInflate, which must run before any
 * setter. setUpOverflow installs a click listener that opens a single-entry popup whose label
 * depends on the cart state and whose selection runs the presenter's callback.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.widget.IconPopupMenu
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class CatalogItemView1(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), CatalogItemPresenter.CatalogItemView {

    companion object {
        /**
         * Menu item id used to recognise the add/remove entry in the popup click handler.
         */
        private const val POPUP_ADD_REMOVE = 1
    }

    private lateinit var title: TextView
    private lateinit var image: RemoteImageView
    private lateinit var price: TextView
    /**
     * Bound to the layout's addedToCartBadge id despite the shorter field name.
     */
    private lateinit var addToCartBadge: ImageView
    private lateinit var overflow: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        price = findViewById(R.id.price)
        addToCartBadge = findViewById(R.id.addedToCartBadge)
        overflow = findViewById(R.id.overflow)

        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54))
        // The badge drawable is tinted through the FavoriteCorner style's theme rather than a
        // single colour resource.
        addToCartBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_favorite_check, ContextThemeWrapper(context, R.style.pacm_FavoriteCorner).theme))
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setImage(item: CatalogItem) {
        image.setImageRequest(item)
    }

    override fun setPrice(price: String) {
        this.price.text = price
    }

    override fun setAddedToCart(addedToCart: Boolean) {
        // GONE removes the badge from the layout when the item is not in the bag.
        addToCartBadge.visibility = if (addedToCart) View.VISIBLE else View.GONE
    }

    override fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit) {
        // Setting a new listener replaces the old one, so each refreshState call swaps in the
        // current state.
        overflow.setOnClickListener {
            val popup = IconPopupMenu(ContextThemeWrapper(context, R.style.pacm_PopupMenuStyle), overflow)
            popup.menu.add(0, POPUP_ADD_REMOVE, 0, if (addedToCart) R.string.pacm_remove else R.string.pacm_save_for_later).apply {
                setIcon(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_shopping_bag, R.color.pacm_black_26))
            }
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    POPUP_ADD_REMOVE -> {
                        clickListener()
                        // True consumes the menu click; any other id is reported as unhandled.
                        return@setOnMenuItemClickListener true
                    }

                    else -> return@setOnMenuItemClickListener false
                }
            }
            popup.show()
        }
    }
}
