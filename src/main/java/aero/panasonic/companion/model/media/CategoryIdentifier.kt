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

    /**
     * Emits the category the identifier names, read from the metadata on subscription; an unknown
     * category ends the stream with an error.
     */
    abstract fun getCategory(mediaDao: MediaDao): Observable<GenericCategory>

    data class RootCategoryIdentifier(val rootCategory: String) : CategoryIdentifier() {
        override fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory> =
            Observable.fromCallable { mediaDao.getShowcaseCategory(rootCategory) }

        override fun getCategory(mediaDao: MediaDao): Observable<GenericCategory> =
            Observable.fromCallable { mediaDao.getRootCategory(rootCategory) }
    }

    data class UriCategoryIdentifier(val uri: String) : CategoryIdentifier() {
        override fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory> =
            Observable.fromCallable { mediaDao.getShowcaseCategoryFromUri(uri) }

        override fun getCategory(mediaDao: MediaDao): Observable<GenericCategory> =
            Observable.fromCallable { mediaDao.getCategoryFromCategoryId(uri) }
    }
}
