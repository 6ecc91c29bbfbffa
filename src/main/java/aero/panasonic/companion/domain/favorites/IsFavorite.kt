/*
 * Answers, as an Observable, whether a media item is a favorite. When ShouldFavoriteTvEpisodes
 * holds, a TV season is judged by whether its child episodes are all stored favorites. Every other
 * case is decided by counting FavoritesDao entries with the item's URI.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class IsFavorite(private val favoritesDao: FavoritesDao,
                 private val mapper: ObjectMapper,
                 private val shouldFavoriteTvEpisodes: ShouldFavoriteTvEpisodes,
                 private val mediaDao: MediaDao) {

    operator fun invoke(media: Media): Observable<Boolean> {
        return if (media is TVSeason) isTvFavorite(media)
        else isFavorite(media)
    }

    private fun isTvFavorite(tvSeason: TVSeason): Observable<Boolean> {
        // A season with no child media counts as a favorite, since containsAll with an empty list
        // is true.
        return if (shouldFavoriteTvEpisodes()) {
            // the season is a favorite only when all of its episodes are favorites
            return Observable.fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                    .switchMap { episodes ->
                        favoritesDao.getAll().map { items -> items.map { it.mediaUri }.containsAll(episodes.map { it.mediaUri }) }
                                .toObservable()
                    }
        } else isFavorite(tvSeason)
    }

    private fun isFavorite(media: Media): Observable<Boolean> {
        // mediaUri must be non-null or this throws. The debounce drops a count that is followed by
        // another within 20 ms, so only a settled value is emitted.
        return favoritesDao.itemCount(media.mediaUri!!).map { it > 0 }.toObservable()
                .debounce(20, TimeUnit.MILLISECONDS)
    }
}
