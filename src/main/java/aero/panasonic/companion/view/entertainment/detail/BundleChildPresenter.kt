package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

class BundleChildPresenter {

    fun present(view: BundleChildView, media: Media, categoryId: String?) {
        view.setImage(media)
        // A null summary sets an empty description, clearing the TextView's current text.
        view.setDescription(media.summary.orEmpty())
        view.setTitle(media.title.orEmpty())
        view.setClickListener {
            view.launchDetail(media, categoryId)
        }
    }
}
