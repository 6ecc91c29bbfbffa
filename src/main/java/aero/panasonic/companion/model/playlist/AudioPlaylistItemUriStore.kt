package aero.panasonic.companion.model.playlist

/**
 * Persists the playlist order as a URI set and each URI's parent URI as a map.
 */
interface AudioPlaylistItemUriStore {

    var audioPlaylistUris: Set<String>

    fun getAudioPlaylistUrisMap(): Map<String, String>

    fun setAudioPlaylistUrisMap(items: Map<String, String>)

    fun removeUri(mediaUri: String?)

    fun removeAllUri(items: List<PlaylistItem>?)
}
