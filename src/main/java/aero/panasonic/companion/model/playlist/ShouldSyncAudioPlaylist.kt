/*
 * Reports whether the local and remote audio playlists differ by their media URIs. Emits false
 * when the source emits nothing.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.model.media.Media
import io.reactivex.Single

class ShouldSyncAudioPlaylist(
    private val getLocalAndRemoteAudioPlaylist: GetLocalAndRemoteAudioPlaylist,
) {

    operator fun invoke(): Single<Boolean> = getLocalAndRemoteAudioPlaylist()
            .map{ (localPlaylist, remotePlaylist) -> shouldSync(localPlaylist, remotePlaylist)  }
            .first(false)

    /**
     * Order matters: local [a,b] against remote [b,a] gives true.
     */
    private fun shouldSync (
        localAudioPlaylist: List<PlaylistItem>,
        remoteAudioPlaylist: List<Media>
    ): Boolean = localAudioPlaylist.map{it.media.mediaUri} != remoteAudioPlaylist.map{it.mediaUri}
}
