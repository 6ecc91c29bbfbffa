/*
 * Wraps one bookmark conflict entry received as JSON and exposes its local and remote values,
 * timestamps and bookmark maps to the onConflict handler. The constructor copies the JSON fields
 * and derives conflictingKey. The bookmark maps come from the setters if those were called,
 * otherwise lazily from the controller held by weak reference. resolveConflict hands this item
 * back to that controller so it can tell which entry to settle.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookmarkConflictItem extends ConflictItem {
    private static final String TAG = BookmarkConflictItem.class.getSimpleName();

    /**
     * Assigned in the only constructor, so the field is non-null, but get() returns null once the
     * controller is collected.
     */
    private WeakReference<IBookmarkController> controllerRef;
    // Custom fields for resolving bookmark conflicts
    private String conflictingKey;

    public long mLocalTimestamp;
    public long mRemoteTimestamp;
    private Map<String, List<Bookmark>> localBookmarks;
    private Map<String, List<Bookmark>> remoteBookmarks;

    /**
     * The JSON object must be non-null because toString() is called on it; missing fields fall
     * back to the opt defaults instead of throwing.
     */
    public BookmarkConflictItem(IBookmarkController iBookmarkController, JSONObject pBookmarkConflictItemJson) {
        // The controller is used to extract and resolve the conflicting entry
        Log.v(TAG, "BookmarkConflictItem() "  + pBookmarkConflictItemJson);
        controllerRef = new WeakReference<>(iBookmarkController);
        mConflictJsonItem = pBookmarkConflictItemJson.toString();
        // A missing conflict_key yields an empty string, which the fallback below turns into
        // ConflictKeys.BOOKMARKS.
        key = pBookmarkConflictItemJson.optString("conflict_key");
        mLocalJsonItem = pBookmarkConflictItemJson.optString("local_value");
        mRemoteJsonItem = pBookmarkConflictItemJson.optString("remote_value");
        // Missing timestamps become 0, which the Date getters report as null.
        mLocalTimestamp = pBookmarkConflictItemJson.optLong("local_timestamp");
        mRemoteTimestamp = pBookmarkConflictItemJson.optLong("remote_timestamp");
        // This local shadows the field, so the key field keeps the raw value and only
        // conflictingKey gets the trimmed form.
        String key = this.key;
        // Keeps the text after the first '~'. For example "x~movies" gives "movies", "a~b~c" gives
        // "b~c", and an empty key gives "bookmarks".
        if (key == null || key.isEmpty())
            key = Bookmarks.ConflictKeys.BOOKMARKS;
        else if (key.contains("~"))
            key = key.substring(key.indexOf("~")+1, key.length());

        conflictingKey = key;
    }


    public final String getLocalValue() {
        return mLocalJsonItem;
    }


    public final String getRemoteValue() {
        return mRemoteJsonItem;
    }

    public final String getConflictValue() {
        return mConflictJsonItem;
    }

    public void setConflictingKey(String pKey){ conflictingKey = pKey; }
    public String getConflictingKey(){return conflictingKey;}

    public Date getLocalTimestamp(){
        // Any non-positive value, including the 0 from a missing field, maps to null rather than
        // the epoch.
        return mLocalTimestamp > 0 ? new Date(mLocalTimestamp) : null;
    }
    public void setLocalTimestamp(long pLocalTimestamp) { mLocalTimestamp = pLocalTimestamp;}

    public Date getRemoteTimestamp(){
        return mRemoteTimestamp > 0 ? new Date(mRemoteTimestamp) : null;
    }
    public void setRemoteTimestamp(long pRemoteTimestamp) { mRemoteTimestamp = pRemoteTimestamp;}

    /**
     * Obtains local bookmarks. To be accessed ONLY on the user onConflict handler
     * @see aero.panasonic.inflight.services.user.v2.Sync.SyncListener
     */
    public Map<String, List<Bookmark>> getLocalBookmarks() {
        // A map set through setLocalBookmarks wins; otherwise the controller's current local
        // bookmarks are returned live.
        if (localBookmarks != null)
            return localBookmarks;

        if (controllerRef.get() != null)
            return controllerRef.get().getBookmarkItems();

        return localBookmarks;
    }
    public void setLocalBookmarks(Map<String, List<Bookmark>> pLocalBookmarks) { localBookmarks = pLocalBookmarks; }

    /**
     * Obtains remote bookmarks. To be accessed ONLY on the user onConflict handler
     * @see aero.panasonic.inflight.services.user.v2.Sync.SyncListener
     */
    public Map<String, List<Bookmark>> getRemoteBookmarks() {
        if (remoteBookmarks != null)
            return remoteBookmarks;

        // The controller parses the remote bookmarks out of the raw conflict JSON stored by the
        // constructor.
        if (controllerRef.get() != null)
            return controllerRef.get().getRemoteBookmarks(mConflictJsonItem);

        // Reached only after the controller is collected, and then returns null.
        return remoteBookmarks;
    }
    public void setRemoteBookmarks(Map<String, List<Bookmark>> pRemoteBookmarks) { remoteBookmarks = pRemoteBookmarks; }

    /**
     * Whenever it's possible to resolve a conflict, it need to be done calling this method
     * @see aero.panasonic.inflight.services.user.v2.Sync
     * @param pResolution The {@link ConflictResolution} strategy to be used
     */
    @Override
    public void resolveConflict(ConflictResolution pResolution) {
        // Passes this item so the controller knows which entry to resolve; the call is dropped
        // silently if the controller is gone.
        if (controllerRef.get() != null)
            controllerRef.get().resolveConflict(this, pResolution);
    }
}
