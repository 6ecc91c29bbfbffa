/*
 * Turns search media into search results that carry a favorite flag. The whole search is repeated
 * and a fresh complete list is emitted once at the start and again after every favorites change.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.model.favorites.FavoritesChanges
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.config.SearchConfiguration

import io.reactivex.Observable

class GetSearchResults(
    private val getSearchMedia: GetSearchMedia,
    private val isFavorite: IsFavorite,
    private val favoritesChanges: FavoritesChanges,
    private val searchConfiguration: SearchConfiguration
) {
    operator fun invoke(query: String): Observable<List<SearchResult>> {
        // startWith(Unit) makes the first search run immediately, without waiting for a favorites
        // change.
        return favoritesChanges()
            .startWith(Unit)
            .flatMap {
                getSearchMedia(query)
                    .flatMap { mediaToSearchResult(it) }
                    .toList()
                    .toObservable()
            }
    }

    private fun mediaToSearchResult(mediaList: List<Media>): Observable<SearchResult> {
        return Observable.fromIterable(mediaList)
                .filter { searchConfiguration.supportedSearchTypes.isEmpty()
                        || searchConfiguration.supportedSearchTypes.contains(it.javaClass) }
                .concatMapSingle {
                    // concatMapSingle keeps the media order. first(false) takes only the current
                    // favorite state and defaults to false if IsFavorite completes without a
                    // value.
                    isFavorite(it).first(false).map { isFav -> SearchResult(it, isFav) }
                }
    }
}
