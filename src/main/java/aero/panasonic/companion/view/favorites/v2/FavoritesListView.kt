/*
 * Lets a presenter show a favorites list, a loading state, or an empty state labelled by a string
 * source or by plain text.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.stringresolver.StringSource

interface FavoritesListView {

    fun showFavorites(items: List<MediaItemViewModel>)

    fun showEmpty(resId: StringSource)

    fun showEmpty(title: String)

    fun showLoading()
}
