/*
 * Rebuilds the controller's bookmark cache from the reply to the MsgGetValue read, running on the
 * controller's handler. Both cache structures are cleared first, then each top-level key is taken
 * as a media URI whose non-empty array becomes its bookmark list. The listener's onUserDataChanged
 * follows the rebuild.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RemoteSnapshotTask
  implements Runnable
{
  private BookmarkController controller;
  private JSONObject snapshot;
  
  public RemoteSnapshotTask(BookmarkController controller, JSONObject snapshot)
  {
    this.controller = controller;
    this.snapshot = snapshot;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // Clearing before parsing means an exception partway leaves only the URIs read so far, and
      // the listener is then not notified.
      BookmarkController.getMediaUris(this.controller).clear();
      BookmarkController.getBookmarksByUri(this.controller).clear();
      
      Iterator<String> keysIterator = this.snapshot.keys();
      while (keysIterator.hasNext())
      {
        String mediaUri = keysIterator.next();
        if (!this.snapshot.isNull(mediaUri))
        {
          JSONArray array = this.snapshot.optJSONArray(mediaUri);
          // Empty arrays and non-array values fall to the string check below.
          if ((array != null) && (array.length() > 0))
          {
            List<Bookmark> bookmarks = new ArrayList();
            int length = array.length();
            for (int i = 0; i < length; i++)
            {
              JSONObject bookmarkJSON = array.getJSONObject(i);
              Bookmark bookmark = new Bookmark(bookmarkJSON, mediaUri);
              bookmarks.add(bookmark);
            }
            BookmarkController.getBookmarksByUri(this.controller).put(mediaUri, bookmarks);
            BookmarkController.getMediaUris(this.controller).add(mediaUri);
          }
          else
          {
            // The "NONE" default only matters for an absent key; a blank string removes the URI,
            // though after the clear above nothing remains to remove. Numbers, objects and other
            // non-blank values are ignored.
            String isEmpty = this.snapshot.optString(mediaUri, "NONE");
            if ((isEmpty != null) && (isEmpty.trim().equals("")))
            {
              if (BookmarkController.getBookmarksByUri(this.controller).containsKey(mediaUri)) {
                BookmarkController.getBookmarksByUri(this.controller).remove(mediaUri);
              }
              if (BookmarkController.getMediaUris(this.controller).contains(mediaUri)) {
                BookmarkController.getMediaUris(this.controller).remove(mediaUri);
              }
            }
          }
        }
        else
        {
          // A JSON null is treated like a blank string.
          if (BookmarkController.getBookmarksByUri(this.controller).containsKey(mediaUri)) {
            BookmarkController.getBookmarksByUri(this.controller).remove(mediaUri);
          }
          if (BookmarkController.getMediaUris(this.controller).contains(mediaUri)) {
            BookmarkController.getMediaUris(this.controller).remove(mediaUri);
          }
        }
      }
      // Called even when the snapshot held no bookmarks, so an emptied cache is reported too.
      if (BookmarkController.getSyncListener(this.controller) != null) {
        BookmarkController.getSyncListener(this.controller).onUserDataChanged();
      }
    }
    catch (JSONException jsonException)
    {
      Log.e(BookmarkController.getTag(), "error parsing JSON: " + jsonException.getMessage());
      Log.exception(jsonException);
    }
    catch (Exception e)
    {
      Log.exception(e);
    }
  }
}
