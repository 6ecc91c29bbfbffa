package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogCategory
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * [CategoryView1] is a view that displays a catalog category
 * @param context Context object
 * @param attrs Attribute set
 */
class CategoryView1(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs),
    CategoryPresenter.CategoryView {

    /**
     * Set in onFinishInflate; calling setTitle before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView

    private lateinit var image: RemoteImageView

    /**
     * Child views exist only after inflation completes, so the lookups happen here and not in the
     * constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws ClassCastException if the layout puts a different view type under this id.
        title = findViewById(R.id.title) as TextView
        image = findViewById(R.id.image) as RemoteImageView
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setImage(category: CatalogCategory) {
        // Set image given category
        image.setImageRequest(category)
    }

}
