/*
 * Lists the operations BundleChildPresenter performs on a bundle child row: filling content,
 * wiring the click handler and opening detail.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

interface BundleChildView {

    fun setImage(media: Media)

    fun setTitle(title: String)

    fun setDescription(description: String)

    fun setClickListener(clickListener: () -> Unit)

    fun launchDetail(media: Media, categoryId: String?)
}
