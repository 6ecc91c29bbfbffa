/*
 * Chooses how a favorite is added. When the caller marks a single item and sequence reordering is
 * enabled, it uses AddSingleFavorites; otherwise it uses the batch AddFavorites. TV seasons are
 * handled separately: depending on ShouldFavoriteTvEpisodes, either the season itself is added or
 * its child media are loaded from MediaDao and added together.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao

import io.reactivex.Completable
import io.reactivex.Observable

class AddFavorite(private val mediaDao: MediaDao,
                  private val shouldFavoriteTvEpisodes: ShouldFavoriteTvEpisodes,
                  private val addFavorites: AddFavorites,
                  private val addSingleFavorites: AddSingleFavorites,
                  private val appConfiguration: AppConfiguration) {

    operator fun invoke(media: Media, isSingleItem: Boolean): Completable {
        return if (isSingleItem && appConfiguration.enableSequenceReordering) {
            if (media is TVSeason) {
                addTvSeason(media, true)
            } else {
                addSingleFavorite(media)
            }
        } else {
                if (media is TVSeason)
                    addTvSeason(media, false)
                else
                    addFavorite(media)
            }
    }

    private fun addTvSeason(tvSeason: TVSeason, isSingleItem: Boolean): Completable {
        return if (isSingleItem && appConfiguration.enableSequenceReordering) {
            if (!shouldFavoriteTvEpisodes()) {
                addSingleFavorite(tvSeason)
            } else {
                // The child lookup runs only when the returned Completable is subscribed, not when
                // invoke is called. Even in single-item mode, the episodes go through the batch
                // AddFavorites path.
                Observable.fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                    .switchMapCompletable { episodes -> addFavorites(episodes) }
            }
        } else {
            // A season not split into episodes goes through the batch AddFavorites path here.
            if (!shouldFavoriteTvEpisodes())
                addFavorite(tvSeason)
            else
                Observable.fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                        .switchMapCompletable { episodes -> addFavorites(episodes) }
        }
    }

    /**
     * Wraps one item in a list so that single additions reuse the list-based use cases.
     */
    private fun addFavorite(media: Media): Completable {
        return addFavorites(listOf(media))
    }

    private fun addSingleFavorite(media: Media): Completable {
        return addSingleFavorites(listOf(media))
    }
}
