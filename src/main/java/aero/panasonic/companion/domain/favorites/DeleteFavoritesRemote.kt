/*
 * Deletes the given media from the paired seat's favorites. getFavoriteItems turns the media into
 * FavoriteItem lists, and each list is serialized through a FavoritesListV1 and sent as one remove
 * request. The returned Completable finishes when the seat reports success, and fails on a seat
 * error or when no transfer channel exists.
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

class DeleteFavoritesRemote(private val getFavoriteItems: GetFavoriteItems,
                            private val context: Context,
                            private val pairingManager: PairingManager) {

  /**
   * Read once at construction, so this instance does not see later pairing changes.
   */
  private val favoritesTransfer: FavoritesTransferV1? = pairingManager.pairing?.favoritesTransfer

  operator fun invoke(media: List<Media>): Completable =
      getFavoriteItems.invoke(media)
          .switchMapCompletable(::deleteItemsOnSeatback)

  private fun deleteItemsOnSeatback(items: List<FavoriteItem>): Completable = Completable.create { emitter ->
    val remoteList = FavoritesListV1(context)
    remoteList.add(items)

    favoritesTransfer?.requestRemoveItemsFromSeat(remoteList.toSerializedData(), null, object : FavoritesTransferV1.FavoritesTransferListener {
      override fun onFavoritesTransferSuccess(p0: JSONObject?) {
        emitter.onComplete()
      }

      override fun onFavoritesTransferError(error: Error?) {
        emitter.onError(IllegalStateException("Error deleting favorites=${error?.name}"))
      }
    }) ?: emitter.onError(IllegalStateException("Error deleting favorites: FavoritesTransferV1 is null"))
  }
}
