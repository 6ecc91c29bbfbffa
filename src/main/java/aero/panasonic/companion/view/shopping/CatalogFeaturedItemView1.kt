/*
 * Renders a featured catalog item inside an inflated layout for CatalogFeaturedItemPresenter.
 * Child views are bound once in onFinishInflate, so the setters work only after inflation. The
 * overflow icon opens a one-entry popup whose label and action come from the cart state passed to
 * setUpOverflow.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.widget.IconPopupMenu
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class CatalogFeaturedItemView1(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), CatalogFeaturedItemPresenter.CatalogFeaturedItemView {

    companion object {
        /**
         * Item id of the single popup entry, which the menu click handler matches on.
         */
        private const val POPUP_ADD_REMOVE = 1
    }

    /**
     * These lateinit fields are bound in onFinishInflate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var image: RemoteImageView
    private lateinit var title: TextView
    private lateinit var price: TextView
    private lateinit var description: TextView
    private lateinit var addedToCartBadge: ImageView
    private lateinit var overflow: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()

        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        price = findViewById(R.id.price)
        description = findViewById(R.id.description)
        addedToCartBadge = findViewById(R.id.addedToCartBadge)
        overflow = findViewById(R.id.overflow)

        // The icons are tinted in code: the overflow with a colour resource, and the badge with
        // the theme of a wrapped style.
        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54))
        addedToCartBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_favorite_check, ContextThemeWrapper(context, R.style.pacm_FavoriteCorner).theme))
    }

    override fun setImage(item: CatalogItem) {
        image.setImageRequest(item)
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setPrice(price: String) {
        this.price.text = price
    }

    override fun setDescription(description: String) {
        // Html.fromHtml in legacy mode turns markup in the description into styled text instead of
        // showing literal tags.
        val descriptionText = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        this.description.text = descriptionText
    }

    override fun setAddedToCart(addedToCart: Boolean) {
        // GONE rather than INVISIBLE, so the badge takes no layout space when the item is not in
        // the cart.
        addedToCartBadge.visibility = if (addedToCart) View.VISIBLE else View.GONE
    }

    override fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit) {
        // Each call replaces the previous click listener, so only the latest addedToCart value and
        // callback are used, and a fresh popup is built on every click.
        overflow.setOnClickListener {
            val popup = IconPopupMenu(ContextThemeWrapper(context, R.style.pacm_PopupMenuStyle), overflow)
            popup.menu.add(0, POPUP_ADD_REMOVE, 0, if (addedToCart) R.string.pacm_remove else R.string.pacm_save_for_later).apply {
                setIcon(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_shopping_bag, R.color.pacm_black_26))
            }
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    POPUP_ADD_REMOVE -> {
                        clickListener()
                        // Returning true marks the menu click as handled.
                        return@setOnMenuItemClickListener true
                    }
                    else -> return@setOnMenuItemClickListener false
                }
            }
            popup.show()
        }
    }
}
