/*
 * Removes audio favorites from the paired seat. Media is turned into favorite items, serialized
 * into a favorites list, and sent as a removal request through the pairing's favorites transfer.
 * The transfer is read once, when the object is built. The returned Completable ends when the
 * seat's callback reports success or failure.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import android.content.Context
import io.reactivex.Completable
import org.json.JSONObject

class RemoveAudioPlaylistRemote(
    private val getAudioFavoriteItems: GetAudioFavoriteItems,
    private val context: Context,
    pairingManager: PairingManager
) {

    /**
     * Null when there is no pairing at construction; every removal then fails with the
     * null-transfer error.
     */
    private val favoritesTransfer: FavoritesTransferV1? = pairingManager.pairing?.favoritesTransfer

    /**
     * A new emission of favorite items cancels the removal still running for the previous list and
     * starts a new one.
     */
    fun invoke(media: List<Media>): Completable = getAudioFavoriteItems(media)
        .switchMapCompletable { items -> deleteItemsOnSeatback(items) }

    private fun deleteItemsOnSeatback(items: List<FavoriteItem>) = Completable.create { emitter ->
        val favoritesListV1 = FavoritesListV1(context)
        favoritesListV1.add(items)

        // The elvis branch covers a null favoritesTransfer, so the Completable fails instead of
        // staying pending.
        favoritesTransfer?.requestRemoveItemsFromSeat(
            favoritesListV1.toSerializedData(),
            null,
            object : FavoritesTransferV1.FavoritesTransferListener {
                override fun onFavoritesTransferSuccess(data: JSONObject?) {
                    emitter.onComplete()
                }

                override fun onFavoritesTransferError(error: Error?) {
                    emitter.onError(IllegalStateException("Error deleting favorites=${error?.name}"))
                }
            }
        ) ?: run { emitter.onError(IllegalStateException("Error deleting favorites: FavoritesTransferV1 is null")) }
    }

}
