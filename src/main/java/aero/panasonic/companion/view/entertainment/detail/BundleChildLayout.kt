/*
 * A FrameLayout row that implements BundleChildView for one bundle child. Each setter looks up its
 * child by id on every call, so the inflated layout must contain imageFrame, image, title and
 * description.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class BundleChildLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BundleChildView {

    override fun setImage(media: Media) {
        // The frame's aspect ratio comes from the same media before the image request is issued.
        findViewById<AspectRatioFrameLayout>(R.id.imageFrame)
                .setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
        findViewById<RemoteImageView>(R.id.image).setImageRequest(media)
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.title).text = title
    }

    override fun setDescription(description: String) {
        findViewById<TextView>(R.id.description).text = description
    }

    override fun setClickListener(clickListener: () -> Unit) {
        // Replaces any earlier listener, since a view holds a single click listener.
        setOnClickListener { clickListener() }
    }

    override fun launchDetail(media: Media, categoryId: String?) {
        // Always opens the detail screen in NORMAL mode, using this view's context.
        context.startActivity(MediaDetailActivity.newIntent(context, media, categoryId, MediaDetailPresenter.Type.NORMAL))
    }
}
