package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.os.Handler

class RemoveItemFromPlayer(private val audioManager: AudioManager) {
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this object must
     * be created on a thread that has one.
     */
    private val removeHandler: Handler = Handler()
    fun removeItem(media: Media, mediaPlayerV1: MediaPlayerV1) {
        try {
            // Read before the removal so the check below compares against the track that was
            // current beforehand.
            val playingItem = mediaPlayerV1.playlistGetInfo()[mediaPlayerV1.playlistGetCurrentItemIndex()] as String
            val itemIndex = mediaPlayerV1.playlistGetInfo().indexOf(media.mediaUri)
            audioManager.removeMediaFromQueue(itemIndex, mediaPlayerV1)
            // If the removed track is playing at the moment, skip to the next one or stop the player if there is none.
            if (media.mediaUri == playingItem) {
                // After removal the following track shifts into itemIndex. Removing index 1 of
                // four leaves three, and 1 < 3 replays index 1, the old index 2.
                if (mediaPlayerV1.playlistGetInfo().size > 0 && itemIndex < mediaPlayerV1.playlistGetInfo().size) {
                    this.removeHandler.postDelayed(object: Runnable {
                        override fun run() {
                            try {
                                mediaPlayerV1.playlistPlayItemByIndex(itemIndex)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }, 250)
                } else {
                    mediaPlayerV1.stop()
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a failed cast or a bad index, is printed and swallowed, so
            // removal is best effort.
            e.printStackTrace()
        }
    }
}
