/*
 * Sends media to the paired seat as favorites, always with an add request. It completes on the
 * seat's success callback and fails on its error callback or when no transfer object exists.
 * invoke maps media to favorite items, and each emitted list is wrapped in a FavoritesListV1 and
 * serialized for the request.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import android.content.Context
import io.reactivex.Completable
import org.json.JSONObject

class AddSingleItemInFavoritesRemote(
        private val context: Context,
        private val getFavoriteItems: GetFavoriteItems,
        pairingManager: PairingManager
) {
    /**
     * This is captured once, at construction, so a pairing that appears later is not picked up by
     * this instance.
     */
    private val favoritesTransfer: FavoritesTransferV1? = pairingManager.pairing?.favoritesTransfer


    fun invoke(media: List<Media>): Completable =
            getFavoriteItems.invoke(media)
                    .switchMapCompletable { sendItemsToSeatback(it) }

    private fun sendItemsToSeatback(favoriteItems: List<FavoriteItem>): Completable =
            Completable.create { emitter ->
                val itemsList = FavoritesListV1(context)
                itemsList.add(favoriteItems)

                favoritesTransfer
                        ?.requestAddItemsToSeat(itemsList.toSerializedData(), null, object : FavoritesTransferV1.FavoritesTransferListener {
                            override fun onFavoritesTransferSuccess(jsonObject: JSONObject?) = emitter.onComplete()
                            override fun onFavoritesTransferError(error: Error?) =
                                    emitter.onError(IllegalStateException("Error adding favorites to seatback=${error?.name}"))
                        })
                        ?: emitter.onError(IllegalStateException("Error adding favorites to seatback - FavoritesTransferV1 is null"))
            }


    fun reflectionSendItemsToSeatback(favoriteItems: List<FavoriteItem>): Completable =
            Completable.defer { sendItemsToSeatback(favoriteItems) }

}
