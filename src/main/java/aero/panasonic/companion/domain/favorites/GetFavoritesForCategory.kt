/*
 * Builds the favorites list for one category and rebuilds it each time the stored favorites
 * change. Each stored entry's JSON is parsed into its type's class and kept only if the category
 * matches. Each kept entry is then replaced by its detail from the media store. Entries whose
 * lookup fails keep the parsed media, flagged false.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.FavoritesConfiguration

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class GetFavoritesForCategory(private val favoritesDao: FavoritesDao,
                              private val mediaDao: MediaDao,
                              private val mapper: ObjectMapper) {
    operator fun invoke(favoritesCategory: FavoritesConfiguration.FavoritesCategory):
            Observable<List<Favorite>> =
        favoritesDao.getAll().switchMapSingle { favorites ->
            getFavorites(favorites, favoritesCategory)
        }.toObservable()

    private fun getFavorites(favorites: List<FavoriteEntity>,
                             favoritesCategory: FavoritesConfiguration.FavoritesCategory): Single<List<Favorite>> =
        Flowable.fromIterable(favorites)
            .map { mapper.readValue(it.mediaJson, it.type.clazz) }
            .filter { favoritesCategory.matchesMediaClass(it) } // filter by content type category
            .concatMapEager(::getFavorite) // concatMapEager() retains order but concurrently maps
            .toList()

    private fun getFavorite(media: Media): Flowable<Favorite> =
        Observable.fromCallable { mediaDao.getMediaDetail(media.mediaUri) }
            .firstOrError()
            .map { Favorite(it, true) }
            .onErrorReturnItem(Favorite(media, false))
            .toFlowable()

}
