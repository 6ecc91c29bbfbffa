/*
 * Adds favorites to the seat and then locally when paired, or only locally otherwise. The pairing
 * check happens when invoke is called.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import io.reactivex.Completable

class AddSingleFavorites(
        private val addFavoritesLocal: AddFavoritesLocal,
        private val addSingleItemInFavoritesRemote: AddSingleItemInFavoritesRemote,
        private val pairingManager: PairingManager

) {
    operator fun invoke(media: List<Media>): Completable =
            if (pairingManager.isPaired) {
                addSingleItemInFavoritesRemote.invoke(media)
                        .andThen(addFavoritesLocal.invoke(media))
            } else {
                addFavoritesLocal.invoke(media)
            }
}
