package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A conflict between local and remote playlist data, with two timestamps and a conflicting key.
 * When no map has been set, the local and remote maps are built on demand from a manager held
 * through a weak reference. resolveConflict forwards the chosen resolution to that manager. When
 * the manager is absent, the getters return the stored fields, which may be null, and
 * resolveConflict does nothing.
 */
public class PlaylistConflictItem extends ConflictItem {
    /**
     * Milliseconds, as taken by new Date(long). A value of 0 or less means unset.
     */
    public long mLocalTimestamp;
    public long mRemoteTimestamp;
    private String conflictingKey;
    private Map<String, List<PlaylistItem>> localPlaylist;
    private Map<String, List<PlaylistItem>> remotePlaylist;
    /**
     * Starts out referring to nothing, and holding it does not keep a manager alive. Each use
     * calls get() again.
     */
    private WeakReference<IPlaylistManagerController> managerRef = new WeakReference<IPlaylistManagerController>(null);

    public void setConflictingKey(String conflictingKey) {
        this.conflictingKey = conflictingKey;
    }

    public String getConflictingKey() {
        return conflictingKey;
    }

    public Date getLocalTimestamp() {
        // For example, 0 returns null, and 1000 returns a Date one second after the epoch.
        if (mLocalTimestamp > 0) {
            return new Date(mLocalTimestamp);
        }
        return null;
    }

    public void setLocalTimestamp(long localTimestamp) {
        this.mLocalTimestamp = localTimestamp;
    }

    public Date getRemoteTimestamp() {
        if (mRemoteTimestamp > 0) {
            return new Date(mRemoteTimestamp);
        }
        return null;
    }

    public void setRemoteTimestamp(long remoteTimestamp) {
        this.mRemoteTimestamp = remoteTimestamp;
    }

    /**
     * Builds the map once from the manager's playlists, keyed by playlist name, and caches it in
     * localPlaylist. Later calls return the cache until setLocalPlaylist replaces it. If two
     * playlists share a name, the later one overwrites the earlier in the map.
     */
    public Map<String, List<PlaylistItem>> getLocalPlaylist() {
        Map<String, List<PlaylistItem>> localPlaylist_MappedByPlaylistName = null;
        if (this.localPlaylist != null) {
            localPlaylist_MappedByPlaylistName = this.localPlaylist;
        } else {

            if (managerRef.get() != null) {
                localPlaylist_MappedByPlaylistName = new HashMap<String, List<PlaylistItem>>();
                List<Playlist> localPlaylist_ItemSets = managerRef.get().getPlaylists();
                for (Playlist playlist : localPlaylist_ItemSets) {
                    String strPlaylistName = playlist.getPlaylistName();
                    List<PlaylistItem> playlistItems = playlist.getItems();
                    localPlaylist_MappedByPlaylistName.put(strPlaylistName, playlistItems);
                }

                this.localPlaylist = localPlaylist_MappedByPlaylistName;
            } else {
                // Reached only when localPlaylist is null, so this returns null.
                localPlaylist_MappedByPlaylistName = this.localPlaylist;
            }
        }
        return localPlaylist_MappedByPlaylistName;
    }

    /**
     * A non-null map is returned as-is by getLocalPlaylist. Setting null makes the next call
     * rebuild the map from the manager.
     */
    public void setLocalPlaylist(Map<String, List<PlaylistItem>> localPlaylist) {
        this.localPlaylist = localPlaylist;
    }

    /**
     * Unlike the local map, the manager's result is not cached here, so each call asks the manager
     * again, passing the inherited mConflictJsonItem.
     */
    public Map<String, List<PlaylistItem>> getRemotePlaylist() {
        Map<String, List<PlaylistItem>> remotePlaylist_MappedByPlaylistName = null;
        if (this.remotePlaylist != null) {
            remotePlaylist_MappedByPlaylistName = this.remotePlaylist;
        } else {
            if (managerRef.get() != null) {
                remotePlaylist_MappedByPlaylistName = managerRef.get().getRemotePlaylist(mConflictJsonItem);
            } else {
                remotePlaylist_MappedByPlaylistName = this.remotePlaylist;
            }
        }
        return remotePlaylist_MappedByPlaylistName;
    }

    public void setRemotePlaylist(Map<String, List<PlaylistItem>> remotePlaylist) {
        this.remotePlaylist = remotePlaylist;
    }

    /**
     * Does nothing when the manager reference is empty.
     */
    @Override
    public void resolveConflict(ConflictResolution result) {
        if (managerRef.get() != null)
            managerRef.get().resolveConflict(result);
    }
}
