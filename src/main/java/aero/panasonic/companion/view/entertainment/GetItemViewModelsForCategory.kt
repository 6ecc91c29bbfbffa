/*
 * Builds the item list for one media category from its media, read from the DAO on subscribe, and
 * from the favorites stream, rebuilding the whole list on each favorites emission.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.domain.favorites.GetAllFavorites
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaCategory
import aero.panasonic.companion.model.media.dao.MediaDao

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Get the list of [ItemViewModel] for a category.
 *
 */
class GetItemViewModelsForCategory(private val mediaDao: MediaDao, private val getAllFavorites: GetAllFavorites) {

    fun invoke(category: MediaCategory): Observable<List<ItemViewModel>> =
        Observables.combineLatest(
            Observable.fromCallable { mediaDao.getMediaForCategoryId(category.id) },
            getAllFavorites()
        ).map { (categoryMedia, favorites) -> getMediaViewModels(categoryMedia, favorites) }

    private fun getMediaViewModels(categoryMedia: List<Media>, favorites: List<Media>) =
        mutableListOf<ItemViewModel>().apply {
            // Just iterate both lists and check if the favorites match the category media
            val favoritesMap = HashMap<String, Media>().apply {
                // Favorites are keyed by mediaUri for lookup, so a later duplicate replaces an
                // earlier one, and a favorite with a null mediaUri throws here.
                favorites.forEach { put(it.mediaUri!!, it) }
            }
            categoryMedia.forEach {
                // Output keeps categoryMedia order; e.g. uris a, b with favorite b give a
                // unflagged and b flagged.
                add(MediaItemViewModel(it, favoritesMap[it.mediaUri] != null))
            }
        }
}
