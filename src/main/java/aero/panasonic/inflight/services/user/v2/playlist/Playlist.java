/*
 * Public playlist facade that forwards each call to mPlaylistController. Both constructors install
 * EmptyPlaylistController, so until that public field is replaced, calls return null, false or 0.
 * mProperty records the mode given at construction, or DEFAULT when none is given; nothing in this
 * class reads it.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.utils.Log;

import java.util.Arrays;
import java.util.List;

public class Playlist {

    private static final String TAG = "Playlist";
    public final PlaylistMode mProperty;
    /**
     * Public and non-final. Assigning a different controller changes where every method below
     * forwards.
     */
    public IPlaylistController mPlaylistController;

    public Playlist() {
        Log.d(TAG, "Playlist constructor 1");
        mPlaylistController = new EmptyPlaylistController();
        mProperty = PlaylistMode.DEFAULT;
    }

    public Playlist(PlaylistMode pMode) {
        Log.d(TAG, "Playlist constructor 2");
        mPlaylistController = new EmptyPlaylistController();
        mProperty = pMode;
    }

    public String getPlaylistName() {
        return mPlaylistController.getPlaylistName();
    }

    public void setPlaylistName(String playlistName) {
        mPlaylistController.setPlaylistName(playlistName);
    }

    public int add(List<PlaylistItem> mediaItems) {
        return mPlaylistController.add(mediaItems);
    }

    public boolean add(PlaylistItem mediaItem) {
        // Wraps the item in a one-element list and uses the bulk add. The result is true only when
        // exactly 1 item is added, so the empty controller's 0 gives false.
        return add(Arrays.asList(mediaItem)) == 1;
    }

    public boolean remove(PlaylistItem mediaItem) {
        Log.v(TAG, "remove");
        return mPlaylistController.remove(mediaItem);
    }

    public boolean remove(String mediaUri) {
        Log.v(TAG, "remove:" + mediaUri);
        return mPlaylistController.remove(mediaUri);
    }

    public int remove(List<String> mediaUriList) {
        // A null list logs a count of 0 and is still passed on as null.
        Log.v(TAG, "remove:" + (mediaUriList != null ? mediaUriList.size() : 0));
        return mPlaylistController.remove(mediaUriList);
    }

    public void clear() {
        // Always asks the controller to publish the change.
        mPlaylistController.clear(true);
    }

    public List<PlaylistItem> getItems() {
        return mPlaylistController.getItems();
    }

    public List<PlaylistItem> getItemsByContentType(String contentType) {
        return mPlaylistController.getItemsByContentType(contentType);
    }

    public IPlaylistController getPlaylistController() {
        return mPlaylistController;
    }

    @Override
    public String toString() {
        // With the default controller this gives "null null".
        return getPlaylistName() + " " + getItems();
    }

    public enum PlaylistMode {
        DEFAULT,
        NO_DUPLICATE
    }
}
