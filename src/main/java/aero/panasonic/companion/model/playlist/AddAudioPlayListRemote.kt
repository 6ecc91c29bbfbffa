/*
 * Sends a list of audio media to the paired seat as favorites and completes when the seat reports
 * success. The media are first turned into favorite items, then packed into a favorites list. That
 * list goes to the pairing's favorites transfer, which answers through a listener that completes
 * or fails the Completable. The transfer object is read only once, when this class is built, from
 * the pairing present at that time.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import android.content.Context
import io.reactivex.Completable
import org.json.JSONObject

class AddAudioPlayListRemote(
    private val context: Context,
    private val getAudioFavoriteItems: GetAudioFavoriteItems,
    pairingManager: PairingManager,
    private val appConfiguration: AppConfiguration) {

    /**
     * This is null if no pairing exists at construction, and it is never read again, so every send
     * from this instance then fails.
     */
    private val favoritesTransfer = pairingManager.getPairing()?.favoritesTransfer

    operator fun invoke(media: List<Media>): Completable =
        getAudioFavoriteItems(media)
            .switchMapCompletable(::sendItemsToSeatback)

    private fun sendItemsToSeatback(favoriteItems: List<FavoriteItem>) =
        Completable.create { emitter ->
            val favoritesList = FavoritesListV1(context)
            favoritesList.add(favoriteItems)

            val listener = object  : FavoritesTransferV1.FavoritesTransferListener {
                override fun onFavoritesTransferSuccess(favoritesList: JSONObject?) {
                    emitter.onComplete()
                }

                override fun onFavoritesTransferError(error: Error?) {
                    emitter.onError(IllegalStateException("Error adding favorites to seatback=${error?.name}"))
                }
            }

            // The configuration flag chooses between a load request and an add request, and both
            // get the same serialized list.
            val sequenceReorderingEnabled = appConfiguration.isSequenceReorderingEnabled
            favoritesTransfer?.apply {
                if(sequenceReorderingEnabled) {
                    requestLoadItemsToSeat(favoritesList.toSerializedData(), null, listener)
                } else {
                    requestAddItemsToSeat(favoritesList.toSerializedData(), null, listener)
                }
            } ?: emitter.onError(IllegalStateException("Error adding favorites to seatback - FavoritesTransferV1 is null"))

        }
}
