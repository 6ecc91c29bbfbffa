/*
 * Deletes stored favorites for the given media by turning each item into a FavoriteEntity and
 * passing them all to one DAO delete call.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DeleteFavoritesLocal(
        private val favoritesDao: FavoritesDao,
        private val mapper: ObjectMapper
) {
    operator fun invoke(media: List<Media>): Completable =
            Completable.fromAction {
                favoritesDao.delete(*media
                        .map { FavoriteEntity.create(it, mapper) }
                        .toTypedArray())
            }.subscribeOn(Schedulers.io())
}
