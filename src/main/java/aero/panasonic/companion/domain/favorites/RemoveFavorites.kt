/*
 * Deletes the given media from local favorites and then, only if the pairing manager reports
 * paired at call time, from remote favorites too.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.pairing.IsPaired
import aero.panasonic.companion.model.media.Media
import io.reactivex.Completable

class RemoveFavorites(
    private val isPaired: IsPaired,
    private val deleteFavoritesLocal: DeleteFavoritesLocal,
    private val deleteFavoritesRemote: DeleteFavoritesRemote,
    private val pairingManager: PairingManager
) {

    private val paired = pairingManager.isPaired

    operator fun invoke(media: List<Media>): Completable {

        return if (pairingManager.isPaired) {

            // andThen starts the remote delete only after the local one completes, so a local
            // failure skips it.
            deleteFavoritesLocal(media).andThen(deleteFavoritesRemote(media))

        } else {

            deleteFavoritesLocal(media)
        }
    }
}
