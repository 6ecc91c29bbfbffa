/*
 * Holds local audio playlist items together with the matching remote seatback media.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.model.media.Media

data class LocalAndRemoteAudioPlaylist(
    val localAudioPlaylist: List<PlaylistItem>,
    val remoteAudioPlaylist: List<Media>
)
