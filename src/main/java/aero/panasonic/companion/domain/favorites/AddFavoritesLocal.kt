/*
 * Maps each media item to a FavoriteEntity using the shared ObjectMapper and inserts them all in a
 * single insertAll call.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddFavoritesLocal(private val favoritesDao: FavoritesDao,
                        private val mapper: ObjectMapper) {

    operator fun invoke(media: List<Media>): Completable {
        // The work is deferred until subscription and runs on the io scheduler. Completion or
        // errors are delivered on the Android main thread.
        return Completable.fromAction {
            val entities = media.map { FavoriteEntity.create(it, mapper) }
            favoritesDao.insertAll(*entities.toTypedArray())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
