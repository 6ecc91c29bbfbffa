/*
 * Binds one search result to a row view: present pushes the image, title, subtitle, critic score,
 * rating and favorite state into a SearchView, then wires the row click and the favorite click.
 * The presenter keeps no favorite state of its own; toggling goes through the caller's add and
 * remove callbacks. showFavorites decides from the configured favorite categories whether the
 * favorite icon appears and gets a listener.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.view.config.FavoritesConfiguration

class SearchItemPresenter(private val favoritesConfiguration: FavoritesConfiguration,
                          private val configuration: AppConfiguration,
                          private val filterOptions: List<FilterOption>) {

    /**
     * Call once per bind. The favorite listener reads searchResult.isFavorite when it is clicked,
     * not when it is bound, so it acts on the object's state at that moment.
     */
    fun present(searchResult: SearchResult,
                view: SearchView,
                addFavorite: (SearchResult) -> Unit,
                removeFavorite: (SearchResult) -> Unit) {
        val media = searchResult.media
        view.setImage(media)
        view.setTitle(media.title ?: "")
        view.setSubtitle(media)
        view.setCriticScore(media.criticScore)
        view.setMovieRating(media, configuration.hideRating(), filterOptions)
        view.setItemClickListener { view.launchMediaDetail(media) }
        view.setFavoriteStatus(showFavorites(media), searchResult.isFavorite, configuration.favoritesIconResId)
        // The listener is attached only when the icon is shown; a hidden icon gets no listener
        // from this call.
        if (showFavorites(media)) {
            view.setFavoriteClickListener {
                if (searchResult.isFavorite) {
                    removeFavorite.invoke(searchResult)
                } else {
                    addFavorite.invoke(searchResult)
                }
                // Passes the negated flag as the new state: isFavorite false leads the view to
                // show the added-to-favorites message.
                view.showFavoritedMessage(media.title ?: "", !searchResult.isFavorite)
            }
        }
    }

    /**
     * True only when a configured category matches the media's class and the media is not a
     * MusicSong, so songs never get a favorite icon. An empty category list gives false.
     */
    private fun showFavorites(media: Media): Boolean {
        if (!favoritesConfiguration.favoriteCategories.isEmpty()) {
            for (category in favoritesConfiguration.favoriteCategories) {
                if (category.matchesMediaClass(media)) {
                    return media !is MusicSong
                }
            }
        }
        return false
    }

    /**
     * Implemented by SearchItemView. launchMediaDetail and showFavoritedMessage run from click
     * listeners; the other methods run during present.
     */
    interface SearchView {
        fun setImage(media: Media)
        fun setTitle(title: String)
        fun setSubtitle(media: Media)
        fun setCriticScore(score: Double)
        fun setMovieRating(media: Media, hideRating: Boolean, filterOptions: List<FilterOption>)
        fun setFavoriteClickListener(clickListener: () -> Unit)
        fun setItemClickListener(clickListener: () -> Unit)
        fun setFavoriteStatus(display: Boolean, isFavorite: Boolean, favoritesIconResId: Int)
        fun launchMediaDetail(media: Media)
        fun showFavoritedMessage(mediaTitle: String, isFavorite: Boolean)
    }
}
