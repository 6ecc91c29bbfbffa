/*
 * Saves favorites to the paired remote first and, only after that completes, stores them locally.
 * When not paired, it stores them locally only.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.pairing.IsPaired
import aero.panasonic.companion.model.media.Media

import io.reactivex.Completable

class AddFavorites(private val isPaired: IsPaired,
                   private val addFavoritesLocal: AddFavoritesLocal,
                   private val addFavoritesRemote: AddFavoritesRemote,
                   private val pairingManager: PairingManager) {

    private val paired = pairingManager.isPaired()

    operator fun invoke(media: List<Media>): Completable {
        // Pairing is checked on every call rather than once. If the remote add fails, the local
        // insert is never subscribed.
        return if (pairingManager.isPaired()) {
            addFavoritesRemote(media)
                .andThen(addFavoritesLocal(media))
            } else {
                addFavoritesLocal(media)
            }
    }
}
