/*
 * Callback with no arguments that AudioPlaylistManager fires after playlist changes; listeners
 * must read the playlist again themselves.
 */
package aero.panasonic.companion.model.playlist;

public interface PlaylistChangeListener {

    void onPlaylistChanged();
}
