/*
 * Contract for a controller that owns one named playlist. Items can be added or removed singly or
 * in bulk, by item or by media URI, and optionally at a beforeIndex. The list can be cleared with
 * a flag for publishing the change. Other methods read the items and the order list, and build a
 * JSON save payload from a map of items, an order set and a name.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

interface IPlaylistController {

    void setPlaylistName(String playlistName);

    String getPlaylistName();

    boolean add(PlaylistItem mediaItem);

    int add(List<? extends PlaylistItem> mediaItemList);

    boolean add(PlaylistItem mediaItem, int beforeIndex);

    int add(List<? extends PlaylistItem> mediaItemList, int beforeIndex);

    boolean remove(PlaylistItem mediaItem);

    boolean remove(PlaylistItem mediaItem, int beforeIndex);

    boolean remove(String mediaUri);

    boolean remove(String mediaUri, int beforeIndex);

    int remove(List<String> mediaUriList);

    int remove(List<String> mediaUriList, int beforeIndex);

    /**
     * Playlist.clear always passes true here.
     */
    void clear(boolean publishChanges);

    void clear(int beforeIndex, boolean publishChanges);

    List<PlaylistItem> getItems();

    List<PlaylistItem> getItemsByContentType(String contentType);

    List<String> getPlaylistOrders();

    /**
     * Builds its payload from the map, order set and name passed in, not from this controller's
     * own items.
     */
    JSONObject formSavePlaylistPayload(Map<String, PlaylistItem> playlistItemMap, Set<String> playlistOrderSet, String playlistName);
}
