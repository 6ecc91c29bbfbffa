/*
 * A do-nothing IPlaylistController. Its setter and both clear methods return without doing
 * anything. Each add and remove reports no change (false or 0), and each getter returns null.
 * Playlist installs it in both constructors, so calls made through Playlist before its controller
 * field is replaced return these empty results.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Callers of getPlaylistName, getItems, getItemsByContentType, getPlaylistOrders and
 * formSavePlaylistPayload must expect null here, not an empty string, list or object.
 */
final class EmptyPlaylistController implements IPlaylistController {

    public EmptyPlaylistController()
    {}

    @Override
    public final void setPlaylistName(final String name)
    {}

    @Override
    public final String getPlaylistName()
    {
        return null;
    }

    @Override
    public final boolean add(final PlaylistItem item)
    {
        // False, so Playlist.add(PlaylistItem) also reports false.
        return false;
    }

    @Override
    public final int add(final List<? extends PlaylistItem> items)
    {
        // Returns 0 whatever the list holds, including null or an empty list.
        return 0;
    }

    @Override
    public final boolean add(final PlaylistItem item, final int beforeIndex)
    {
        return false;
    }

    @Override
    public final int add(final List<? extends PlaylistItem> items, final int beforeIndex)
    {
        return 0;
    }

    @Override
    public final boolean remove(final PlaylistItem item)
    {
        return false;
    }

    @Override
    public final boolean remove(final PlaylistItem item, final int beforeIndex)
    {
        return false;
    }

    @Override
    public final boolean remove(final String mediaUri)
    {
        return false;
    }

    @Override
    public final boolean remove(final String mediaUri, final int beforeIndex)
    {
        return false;
    }

    @Override
    public final int remove(final List<String> mediaUriList)
    {
        return 0;
    }

    @Override
    public final int remove(final List<String> mediaUriList, final int beforeIndex)
    {
        return 0;
    }

    @Override
    public final void clear(final boolean publish)
    {}

    @Override
    public final void clear(final int beforeIndex, final boolean publish)
    {}

    @Override
    public final List<PlaylistItem> getItems()
    {
        // Null rather than an empty list, so Playlist.toString prints "null null" while this
        // controller is in place.
        return null;
    }

    @Override
    public final List<PlaylistItem> getItemsByContentType(final String contentType)
    {
        return null;
    }

    @Override
    public final List<String> getPlaylistOrders()
    {
        return null;
    }

    @Override
    public final JSONObject formSavePlaylistPayload(final Map<String, PlaylistItem> playlistItemMap,
                                              final Set<String> playlistOrderSet, final String playlistName)
    {
        // The arguments are ignored and no payload is built.
        return null;
    }
}
