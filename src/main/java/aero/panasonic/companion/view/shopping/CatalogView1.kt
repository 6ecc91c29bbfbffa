/*
 * A FrameLayout that displays a catalog's title and image for CatalogPresenter. Its two child
 * views are bound in onFinishInflate, so present must not be called before inflation finishes.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.Catalog
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class CatalogView1(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), CatalogPresenter.CatalogView {

    private lateinit var title: TextView
    private lateinit var image: RemoteImageView


    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setImage(catalog: Catalog) {
        // The catalog object itself is passed, not a URL.
        image.setImageRequest(catalog)
    }
}
