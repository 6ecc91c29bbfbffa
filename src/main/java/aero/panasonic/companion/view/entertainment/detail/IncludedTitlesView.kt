/*
 * The display contract IncludedTitlesPresenter drives: a loading state, then the loaded titles.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

interface IncludedTitlesView {

    fun showLoading()

    fun showIncludedTitles(media: List<Media>, categoryId: String?)

}
