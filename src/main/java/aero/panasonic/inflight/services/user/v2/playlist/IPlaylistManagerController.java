package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import java.util.List;
import java.util.Map;

/**
 * Controller behind {@link PlaylistManager}.
 */
interface IPlaylistManagerController {

    Playlist createPlaylist(String playlistName) throws Exception;

    Playlist getPlaylistByName(String playlistName);

    List<Playlist> getPlaylists();

    void removePlaylist(String playlistName);

    Playlist getFavoritesList();

    List<PlaylistConflictItem> getConflicts();

    void setSyncListener(Sync.SyncListener listener);

    void setConflictStrategy(ConflictStrategy conflictStrategy);

    void synchronize();

    void resolveConflict(ConflictResolution resolution);

    Map<String, List<PlaylistItem>> getRemotePlaylist(String conflictJsonItem);
}
