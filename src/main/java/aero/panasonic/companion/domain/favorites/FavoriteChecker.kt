/*
 * Pairs the locally stored favorites with the media URIs saved on the paired seat. Each local list
 * from getAllFavorites is combined with one fetched seat list into a GetFavoriteChecker. The seat
 * Single emits once, so later local lists reuse that same seat list, and a seat failure fails the
 * whole Observable. The seat response is parsed into a FavoritesListV1, filtered by content type
 * and reduced to URIs.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import org.json.JSONObject
import org.slf4j.LoggerFactory
import java.util.concurrent.Executor

class FavoriteChecker(
    private val mediaDao: MediaDao,
    private val pairingManager: PairingManager,
    internal val context: Context,
    private val getAllFavorites: GetAllFavorites,
    internal val backgroundExecutor: Executor) {

  /**
   * Looked up on each call, so the current pairing is used.
   */
  internal fun getFavoritesTransfer(): FavoritesTransferV1? = pairingManager.pairing?.favoritesTransfer

  operator fun invoke(includePlaylist: Boolean = false): Observable<GetFavoriteChecker> {
    // combineLatest emits nothing until the seat request has succeeded.
    return Observables.combineLatest(getAllFavorites.invoke(),
        getFavoritesFromSeatback(includePlaylist).toObservable()) { all, seat ->
              GetFavoriteChecker(all, seat)
    }
  }

  private fun getFavoritesFromSeatback(includePlaylist: Boolean): Single<List<String>> {
    return getFavoriteItemsFromSeatback(includePlaylist)
  }

  private fun getFavoriteItemsFromSeatback(includePlaylist: Boolean = false): Single<List<String>> {
    return Single.create { emitter ->
      val request= JSONObject()
      request.put("tag", "video")
      getFavoritesTransfer()?.requestAllItemsFromSeat(request, object : FavoritesTransferV1.FavoritesTransferListener {
        override fun onFavoritesTransferSuccess(data: JSONObject?) {
          if (data != null) {
            // The list may arrive as a nested JSON object or as a string holding JSON, and both
            // forms are parsed.
            val seatbackData = data["seat_favorites_list"] as? JSONObject ?: JSONObject(data.getString("seat_favorites_list"))
            val remoteArray = seatbackData.getJSONArray("data")
            val remoteList = FavoritesListV1(context)
            remoteList.fromSerializedData(remoteArray)

            val filteredItems = mutableListOf<String>()
            val items = remoteList.items
            // Filtering and onSuccess run on backgroundExecutor, so subscribers get the result on
            // that executor's thread.
            backgroundExecutor.execute {
              items.forEach {
                // Tracks are skipped unless playlists are requested
                if(includePlaylist || it.contentType != "track") {
                  filteredItems.add(it.getmMediaUri())
                }
              }
              // A copy is emitted, so later changes to filteredItems do not reach subscribers.
              emitter.onSuccess(filteredItems.toList())
            }
          } else emitter.onError(IllegalStateException("Error getting favs from seatback, response is null"))
        }

        override fun onFavoritesTransferError(error: Error?) {
          emitter.onError(IllegalStateException("Error getting favs from seatback=${error?.name}"))
        }
      }) ?: emitter.onError(IllegalStateException("Error getting favs from seatback, FavoritesTransferV1 is null"))
    }
  }

  companion object {
    private val LOG = LoggerFactory.getLogger(FavoriteChecker::class.java)
  }
}
