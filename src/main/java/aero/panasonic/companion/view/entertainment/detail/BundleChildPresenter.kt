package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

class BundleChildPresenter {

    fun present(view: BundleChildView, media: Media, categoryId: String?) {
        view.setImage(media)
        // A null summary skips setDescription, leaving the TextView's current text in place.
        media.summary?.let { view.setDescription(it) }
        view.setTitle(media.title.orEmpty())
        view.setClickListener {
            view.launchDetail(media, categoryId)
        }
    }
}
