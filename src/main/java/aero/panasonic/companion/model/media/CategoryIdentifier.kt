package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.dao.MediaDao
import io.reactivex.Observable
import java.io.Serializable

/**
 * Names a media category either by its root type ("movies", "tv", …) or by its category URI. It
 * travels as an intent extra.
 */
sealed class CategoryIdentifier : Serializable {

    /**
     * Emits the showcase category the identifier names, read from the metadata on subscription.
     */
    abstract fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory>

    data class RootCategoryIdentifier(val rootCategory: String) : CategoryIdentifier() {
        override fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory> =
            Observable.fromCallable { mediaDao.getShowcaseCategory(rootCategory) }
    }

    data class UriCategoryIdentifier(val uri: String) : CategoryIdentifier() {
        override fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory> =
            Observable.fromCallable { mediaDao.getShowcaseCategoryFromUri(uri) }
    }
}
