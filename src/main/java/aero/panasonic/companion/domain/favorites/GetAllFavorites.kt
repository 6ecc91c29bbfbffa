/*
 * Loads all stored favorites and turns each one back into a Media object. Each entry's stored JSON
 * is read with Jackson as the class given by its type, and the DAO order is kept.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable

class GetAllFavorites(private val favoritesDao: FavoritesDao, private val mapper: ObjectMapper) {
  operator fun invoke(): Observable<List<Media>> {
    return favoritesDao.getAll().map(::mapFavoritesToMedia).toObservable()
  }

  private fun mapFavoritesToMedia(favorites: List<FavoriteEntity>): List<Media> {
    val mappedList = ArrayList<Media>(favorites.size)
    favorites.forEach {
      // A malformed entry throws inside map, which ends the stream with an error.
      mappedList.add(mapper.readValue(it.mediaJson, it.type.clazz))
    }
    return mappedList
  }
}
