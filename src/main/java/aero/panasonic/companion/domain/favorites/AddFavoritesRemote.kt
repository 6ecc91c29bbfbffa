/*
 * Sends media to the paired seat as favorites, completing when the seat reports success and
 * failing on a seat error or when no transfer object exists. invoke turns media into favorite
 * items through getFavoriteItems. Each emitted list is wrapped in a FavoritesListV1, serialized,
 * and passed to the seat transfer along with a listener that settles the Completable.
 */
package aero.panasonic.companion.domain.favorites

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

class AddFavoritesRemote(
        private val context: Context,
        private val getFavoriteItems: GetFavoriteItems,
        pairingManager: PairingManager,
        private val appConfiguration: AppConfiguration
) {
    /**
     * This is read once, at construction, so a pairing made later is not seen by this instance and
     * every send fails with the null error.
     */
    private val favoritesTransfer: FavoritesTransferV1? = pairingManager.pairing?.favoritesTransfer


    operator fun invoke(media: List<Media>): Completable =
            getFavoriteItems.invoke(media)
                    .switchMapCompletable { sendItemsToSeatback(it) }

    private fun sendItemsToSeatback(favoriteItems: List<FavoriteItem>): Completable =
            Completable.create { emitter ->
                val itemsList = FavoritesListV1(context)
                itemsList.add(favoriteItems)

                val requestFinishedListener = object : FavoritesTransferV1.FavoritesTransferListener {
                    override fun onFavoritesTransferSuccess(jsonObject: JSONObject?) = emitter.onComplete()
                    override fun onFavoritesTransferError(error: Error?) =
                            emitter.onError(IllegalStateException("Error adding favorites to seatback=${error?.name}"))

                }

                // The configuration flag chooses a load request over an add request; both use the
                // same serialized list and listener.
                if (appConfiguration.isSequenceReorderingEnabled) {
                    favoritesTransfer
                            ?.requestLoadItemsToSeat(itemsList.toSerializedData(), null, requestFinishedListener)
                } else {
                    favoritesTransfer
                            ?.requestAddItemsToSeat(itemsList.toSerializedData(), null, requestFinishedListener)
                }
                        ?: emitter.onError(IllegalStateException("Error adding favorites to seatback - FavoritesTransferV1 is null"))
            }

    /**
     * defer builds the request on each subscription and skips the getFavoriteItems step.
     */
    fun reflectionSendItemsToSeatback(favoriteItems: List<FavoriteItem>): Completable =
            Completable.defer { sendItemsToSeatback(favoriteItems) }

}
