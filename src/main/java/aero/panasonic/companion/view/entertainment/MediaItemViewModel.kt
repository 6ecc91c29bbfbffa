/*
 * Wraps a Media as a list item, with a null title becoming an empty string. The JvmOverloads
 * constructor lets Java callers omit isValid, which defaults to true.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.Media

class MediaItemViewModel @JvmOverloads constructor(
        val media: Media,
        override val isFavorite: Boolean,
        val isValid: Boolean = true
) : ItemViewModel() {

    override val title = media.title.orEmpty()
    override val images = media.images

    /**
     * Identity compares only mediaUri, so favorite or validity changes still count as the same
     * item.
     */
    override fun isSameItem(viewModel: ItemViewModel): Boolean =
            viewModel is MediaItemViewModel && viewModel.media.mediaUri == media.mediaUri
}
