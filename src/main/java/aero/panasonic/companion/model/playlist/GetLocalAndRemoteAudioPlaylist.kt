/*
 * Combines a locally stored audio playlist with audio favorites fetched from the paired seatback
 * into one stream of LocalAndRemoteAudioPlaylist values. The local side is an Observable fed by
 * the playlist manager's async callback. The remote side is a Single that asks the seat's
 * favorites transfer for items tagged audio, keeps those whose media detail is a MusicSong using
 * the background executor, and then resolves their URIs into Media through the DAO. invoke joins
 * the two with combineLatest, so nothing is emitted until both sides have produced a value, and a
 * remote error ends the combined stream.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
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
import org.slf4j.LoggerFactory

class GetLocalAndRemoteAudioPlaylist(
        private val mediaDao: MediaDao,
        private val pairingManager: PairingManager,
        private val context: Context,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val backgroundExecutor: Executor
) {

    /**
     * Read on each access, so it reflects the current pairing; it is null when there is no pairing
     * or the pairing has no favorites transfer.
     */
    private val favoritesTransfer
        get() = pairingManager.pairing?.favoritesTransfer

    /**
     * The remote Single emits at most once, so each later local emission yields a new pair that
     * reuses that same remote list.
     */
    operator fun invoke(): Observable<LocalAndRemoteAudioPlaylist> {
        return Observables.combineLatest(
                getLocalAudioPlayList(),
                getAudioPlayListFromSeatback().toObservable())
        { local, remote ->
            LocalAndRemoteAudioPlaylist(local, remote)
        }
    }

    private fun getAudioPlayListFromSeatback(): Single<List<Media>> {
        return getAudioFavoriteItemsFromSeatback()
                .flatMap { favoriteItemList ->
                    mapFavoriteItemsToMedia(favoriteItemList)
                }
    }

    /**
     * The emitter is never completed, so this side stays open and emits again each time the
     * handler is called.
     */
    private fun getLocalAudioPlayList(): Observable<List<PlaylistItem>> = Observable.create { emitter ->
        audioPlaylistManager.getAsyncPlaylistItems(AudioPlaylistDao.PlaylistHandler() { data ->
            emitter.onNext(data)
        })
    }

    /**
     * If the DAO call throws, the error is logged and still passed downstream; first turns the
     * single callable result into a Single, and the empty default applies only if nothing is
     * emitted.
     */
    private fun mapFavoriteItemsToMedia(items: List<FavoriteItem>): Single<List<Media>> {
        val uris = items.map { favoriteItem -> favoriteItem.mediaUri }
        return Observable.fromCallable { mediaDao.getMediaDetailList(uris) }
                .doOnError { error -> LOG.error("error getting favorite items", error) }
                .first(listOf())
    }

    private fun getAudioFavoriteItemsFromSeatback(): Single<List<FavoriteItem>> {
        return Single.create<List<FavoriteItem>> { emitter ->

            val jsonRequest = JSONObject()
            // The seat is asked only for favorites tagged audio; the MusicSong check below filters
            // the returned items further.
            jsonRequest.put("tag", "audio")

            // With no pairing or no transfer, the ?: branch fails the Single at once instead of
            // leaving it pending.
            favoritesTransfer?.run {
                requestAllItemsFromSeat(
                        jsonRequest,
                        object : FavoritesTransferV1.FavoritesTransferListener {
                            override fun onFavoritesTransferSuccess(jsonResponse: JSONObject?) {
                                jsonResponse?.let {
                                  // Parsing errors such as a missing key, an unparsable JSON
                                  // string or a missing data array are reported through the
                                  // emitter as errors.
                                  try {
                                    // seat_favorites_list may arrive either as a JSONObject
                                    // or as a JSON string; support both.
                                    val seatFavorites = jsonResponse["seat_favorites_list"]
                                    val strSeatFavs = if (seatFavorites is JSONObject) {
                                        seatFavorites
                                    } else {
                                        JSONObject(jsonResponse.getString("seat_favorites_list"))
                                    }
                                    val fav = strSeatFavs.getJSONArray("data")
                                    val data = FavoritesListV1(context)
                                    data.fromSerializedData(fav)
                                    val itemsAudio = ArrayList<FavoriteItem>()
                                    val items: List<FavoriteItem> = data.items

                                    // Parsing happens on the callback's thread, while the per-item
                                    // DAO lookups and the final emission run on
                                    // backgroundExecutor.
                                    backgroundExecutor.execute {
                                        // Do this in a background thread
                                        // Keep only items whose media is a MusicSong
                                        for (fi in items) {
                                            // An item whose lookup returns anything other than a
                                            // MusicSong, including null, is dropped; for example,
                                            // three favorites where one resolves to a non-song
                                            // leave two.
                                            when (mediaDao.getMediaDetail(fi.getmMediaUri())) {
                                                is MusicSong -> itemsAudio.add(fi)
                                            }
                                        }
                                        // toList hands subscribers a copy of the filtered list
                                        // rather than the working ArrayList.
                                        emitter.onSuccess(itemsAudio.toList())
                                    }

                                  } catch (e: Exception) {
                                      emitter.onError(e)
                                  }
                                } ?: emitter.onError(IllegalStateException("Error getting favs from seatback, response is null"))
                            }

                            // The message includes the error's name, or the text null when err is
                            // null.
                            override fun onFavoritesTransferError(err: Error?) {
                                emitter.onError(IllegalStateException("Error getting favs from seatback=${err?.name}"))
                            }
                        }
                )
            }
                    ?: emitter.onError(IllegalStateException("Error getting favs from seatback, FavoritesTransferV1 is null"))
        }
    }

    companion object {
        /**
         * The logger is keyed to the LocalAndRemoteAudioPlaylist class, so messages from this
         * class appear under that name.
         */
        private val LOG = LoggerFactory.getLogger(LocalAndRemoteAudioPlaylist::class.java)
    }
}
