package aero.panasonic.companion.model.favorites

import aero.panasonic.companion.domain.favorites.GetAllFavorites

import io.reactivex.Observable

/**
 * Notifies subscribers when the list of favorite media items change
 */
class FavoritesChanges(private val getAllFavorites: GetAllFavorites) {
    /**
     * Drops the list itself; each emission only signals that favorites changed.
     */
    operator fun invoke(): Observable<Unit> {
        return getAllFavorites()
            .map { Unit }
    }
}
