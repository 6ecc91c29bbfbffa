/*
 * Performs a one-shot sync from the first local/remote snapshot. It updates the device first and
 * then the seat-back, and logs any failure.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.dao.MediaDao
import io.reactivex.Completable
import org.slf4j.LoggerFactory

/**
 * Syncs the audio playlist in both directions.
 * Remote items whose media URI is missing from the local playlist are added to the device.
 * Local items are then sent to the seat-back: only those missing there, unless
 * [AppConfiguration.isSequenceReorderingEnabled] is set, in which case the whole local list is sent.
 */
class SyncAudioPlaylist(
    private val mediaDao: MediaDao,
    private val addAudioPlayListRemote: AddAudioPlayListRemote,
    private val getLocalAndRemoteAudioPlaylist: GetLocalAndRemoteAudioPlaylist,
    private val audioPlaylistManager: AudioPlaylistManager,
    private val appConfiguration: AppConfiguration
) {

    companion object {
        internal val LOG = LoggerFactory.getLogger(SyncAudioPlaylist::class.java)
    }

    /**
     * firstOrError fails with NoSuchElementException if the source completes without emitting.
     */
    operator fun invoke(): Completable = getLocalAndRemoteAudioPlaylist.invoke()
        .firstOrError()
        .flatMapCompletable { (localPlaylist, remotePlaylist) ->
            val addToDeviceCompletable = addItemsToDevice(localPlaylist, remotePlaylist)
            // Both helpers do their work as soon as they are called here. The seat-back list is
            // taken from the local snapshot before any device additions, so remote items just
            // added locally are not sent back.
            val addToSeatBackCompletable = addItemsToSeatback(localPlaylist, remotePlaylist)

            // andThen subscribes to the seat-back Completable only after the device one completes;
            // that is immediate, because addItemsToDevice returns an already completed
            // Completable.
            addToDeviceCompletable.andThen(addToSeatBackCompletable)
        }.doOnError { LOG.error("error getting syncing favs items", it) }

    /**
     * Looks up media details using only the URIs, kept in the same order as the items.
     */
    private fun mapPlayListItemsToMedia(items: List<PlaylistItem>) =
        mediaDao.getMediaDetailList(items.map { it.media }.map(Media::mediaUri))

    private fun addItemsToDevice(
        localAudioPlaylist: List<PlaylistItem>,
        remoteAudioPlaylist: List<Media>
    ): Completable {
        val localMediaUriList = localAudioPlaylist.map { item -> item.media.mediaUri }

        // A remote item that is not a MusicSong makes the cast throw; RxJava routes this to
        // onError, which the doOnError above logs.
        remoteAudioPlaylist
            .filterNot { mediaItem -> localMediaUriList.contains(mediaItem.mediaUri) }
            .forEach { audioPlaylistManager.addToPlaylist(it as MusicSong, object : AudioPlaylistManager.PlaylistAddCallback {
                override fun onAdded() {

                }
            }, false) }

        // Completes at once; it does not wait for the add callbacks.
        return Completable.complete()
    }

    private fun addItemsToSeatback(
        localAudioPlaylist: List<PlaylistItem>,
        remoteAudioPlaylist: List<Media>
    ): Completable {
        val remoteMediaUriList = remoteAudioPlaylist.map { item -> item.mediaUri }
        // Example: local [a,b,c] and remote [b]. With reordering off, [a,c] is sent; with it on,
        // [a,b,c] is sent, so the seat receives the full local order.
        val localPlaylistItems = if(!appConfiguration.isSequenceReorderingEnabled) {
            localAudioPlaylist.filterNot { item -> remoteMediaUriList.contains(item.media.mediaUri) }
        } else {
            localAudioPlaylist
        }

        return addAudioPlayListRemote.invoke(mapPlayListItemsToMedia(localPlaylistItems))
    }
}
