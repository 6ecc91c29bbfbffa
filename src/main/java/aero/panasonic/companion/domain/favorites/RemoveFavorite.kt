/*
 * Removes a media item from favorites through RemoveFavorites. When ShouldFavoriteTvEpisodes
 * holds, a TV season is removed by passing all its child episodes in one call, and the season
 * itself is not in that list. Otherwise the item alone is passed as a one-element list.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao

import io.reactivex.Completable
import io.reactivex.Observable

class RemoveFavorite(private val shouldFavoriteTvEpisodes: ShouldFavoriteTvEpisodes,
                     private val mediaDao: MediaDao,
                     private val removeFavorites: RemoveFavorites) {

    operator fun invoke(media: Media): Completable {
        return if (media is TVSeason) removeTvSeason(media)
        else deleteFavorite(media)
    }

    private fun removeTvSeason(tvSeason: TVSeason): Completable {
        return if (shouldFavoriteTvEpisodes()) {
            Observable.fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                    .switchMapCompletable { episodes -> removeFavorites(episodes) }
        } else deleteFavorite(tvSeason)
    }

    private fun deleteFavorite(media: Media): Completable {
        return removeFavorites(listOf(media))
    }

}
