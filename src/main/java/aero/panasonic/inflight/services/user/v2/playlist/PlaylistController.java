/*
 * Implements the playlist controller interface for the package, covering playlist creation,
 * lookup, listing, removal and the favourites list, along with the sync calls for conflicts,
 * listener, strategy, synchronization and conflict resolution. In the code as shown, every method
 * that returns a value returns null and every void method returns with no effect, so no state is
 * kept between calls.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import java.util.List;
import java.util.Map;

final class PlaylistController implements IPlaylistManagerController {

  public PlaylistController() {
  }

  /**
   * Returns null rather than a PlaylistController, even though a public no-argument constructor is
   * declared.
   */
  public static PlaylistController create() {
    return null;
  }

  @Override
  public final Playlist createPlaylist(String playlistName) throws Exception {
    return null;
  }

  @Override
  public final Playlist getPlaylistByName(String playlistName) {
    return null;
  }

  @Override
  public final List<Playlist> getPlaylists() {
    return null;
  }

  @Override
  public final void removePlaylist(String playlistName) {
  }

  @Override
  public final Playlist getFavoritesList() {
    return null;
  }

  /* ################ Sync methods ################ */

  @Override
  public final List<PlaylistConflictItem> getConflicts() {
    return null;
  }

  @Override
  public final void setSyncListener(Sync.SyncListener listener) {
  }

  @Override
  public final void setConflictStrategy(ConflictStrategy conflictStrategy) {
  }

  @Override
  public final void synchronize() {
  }

  @Override
  public final void resolveConflict(ConflictResolution resolution) {
  }

  @Override
  public final Map<String, List<PlaylistItem>> getRemotePlaylist(String conflictJsonItem) {
    return null;
  }
}
