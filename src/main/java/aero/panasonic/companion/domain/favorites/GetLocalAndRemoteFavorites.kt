/*
 * Combines the locally stored favorites with the favorites held by the paired seatback into one
 * stream of LocalAndRemoteFavorites. For the seatback side, it asks the pairing's
 * FavoritesTransferV1 for all items tagged video and parses the returned list. It then drops
 * tracks unless playlists are requested and looks up Media details for the remaining URIs through
 * MediaDao. Local favorites come from GetAllFavorites. Without a pairing the remote request fails,
 * and through combineLatest so does the combined stream.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.Executor

import org.json.JSONObject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Get a list of all the favorites synced.  This will use the getAllFavorites use case to get
 * a list of local favorites. It will then request a list of favorites from the seatback to
 * attempt to get remote favorites.
 */
class GetLocalAndRemoteFavorites(private val mediaDao: MediaDao,
                                 private val pairingManager: PairingManager,
                                 internal val context: Context,
                                 private val getAllFavorites: GetAllFavorites,
                                 internal val backgroundExecutor: Executor) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(GetLocalAndRemoteFavorites::class.java)
    }

    /**
     * combineLatest emits nothing until both sources have emitted. The seatback Single emits once,
     * so every later local emission is paired with that same remote list, and an error from either
     * side ends the stream.
     */
    operator fun invoke(includePlaylist: Boolean = false): Observable<LocalAndRemoteFavorites> {
        return Observables.combineLatest(getAllFavorites(),
                getFavoritesFromSeatback(includePlaylist).toObservable())
                .map { LocalAndRemoteFavorites(it.first, it.second) }
    }

    private fun getFavoritesFromSeatback(includePlaylist: Boolean): Single<List<Media>> {
        return getFavoriteItemsFromSeatback(includePlaylist)
                .flatMap { favoriteItems ->
                    mapFavoriteItemsToMedia(favoriteItems)
                }
    }

    private fun mapFavoriteItemsToMedia(favoriteItems: List<FavoriteItem>): Single<List<Media>>{
        val uris = favoriteItems.map { it.mediaUri }
        // The DAO lookup runs on subscription. A failure is logged and still passed downstream as
        // an error, and the empty default list is used only if the source completes without a
        // value.
        return Observable.fromCallable { mediaDao.getMediaDetailList(uris) }
                .doOnError { LOG.error("error getting favorite items", it) }
                .first(listOf())
    }

    private fun getFavoriteItemsFromSeatback(includePlaylist: Boolean = false): Single<List<FavoriteItem>> {
        // Sends one request per subscription and completes the Single from the transfer callbacks.
        // It succeeds with the filtered items, or fails with an IllegalStateException when no
        // transfer exists, the response is null, or the transfer reports an error.
        return Single.create { emitter ->
            val request = JSONObject()
            request.put("tag", "video")

            val transfer = favoritesTransfer
            if (transfer != null) {
                transfer.requestAllItemsFromSeat(request, object : FavoritesTransferV1.FavoritesTransferListener {
                    override fun onFavoritesTransferSuccess(jsonObject: JSONObject?) {
                        // handle responses
                        if (jsonObject != null) {
                            // seat_favorites_list may arrive either as a nested JSON object or as
                            // a string containing JSON, so both forms become a JSONObject before
                            // its data array is read.
                            val seatlist = if(jsonObject.get("seat_favorites_list") is JSONObject){
                                jsonObject.get("seat_favorites_list") as JSONObject
                            } else {
                                val stringSeatFavorites = jsonObject.getString("seat_favorites_list")
                                JSONObject(stringSeatFavorites)
                            }
                            val data = seatlist.getJSONArray("data")
                            val favsList = FavoritesListV1(context)
                            favsList.fromSerializedData(data)
                            val items: MutableList<FavoriteItem> = ArrayList()
                            val favoriteItems: List<FavoriteItem> = favsList.items
                            // Filtering runs on backgroundExecutor, so the Single succeeds on that
                            // executor's thread rather than the callback thread. For example, a
                            // movie and a track with includePlaylist false yield just the movie.
                            backgroundExecutor.execute {
                                favoriteItems.forEach { item ->
                                    // tracks are only included when playlists are requested
                                    if (includePlaylist || item.contentType != "track") {
                                        items.add(item)
                                    }
                                }
                                emitter.onSuccess(items.toList())
                            }
                        } else {
                            emitter.onError(IllegalStateException("Error getting favs from seatback, response is null"))
                        }
                    }

                    override fun onFavoritesTransferError(err: Error?) {
                        emitter.onError(IllegalStateException("Error getting favs from seatback=${err?.name}"))
                    }
                })
            } else {
                emitter.onError(IllegalStateException("Error getting favs from seatback, FavoritesTransferV1 is null"))
            }
        }
    }

    /**
     * Null whenever PairingManager has no pairing, which the request turns into an error.
     */
    private val favoritesTransfer: FavoritesTransferV1?
        get() {
            // First see if we are paired. The best way to check if we are paired is to
            // see if we have a pairing object...
            val pairing = pairingManager.pairing
            return pairing?.favoritesTransfer
        }



}
