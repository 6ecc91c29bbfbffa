/*
 * Applies an incremental change from a sync or resolution reply to the controller's bookmark
 * cache, running on the controller's handler. The delta has the form {"bookmarks": {uri: value}}:
 * a non-empty array replaces that URI's list, an empty string or null drops the URI, and a null
 * bookmarks object empties the whole cache. After the pass over the URIs or the full clear, the
 * listener's onUserDataChanged is called.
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

final class DeltaSnapshotTask
  implements Runnable
{
  private BookmarkController controller;
  private String json;
  
  public DeltaSnapshotTask(BookmarkController controller, String json)
  {
    this.controller = controller;
    this.json = json;
  }
  
  @Override
  public final void run()
  {
    try
    {
      JSONObject bookmarksSnapShot = new JSONObject(this.json);
      // A delta without a bookmarks key changes nothing and notifies no one.
      if (bookmarksSnapShot.has("bookmarks")) {
        if (!bookmarksSnapShot.isNull("bookmarks"))
        {
          JSONObject bookmarksJSON = bookmarksSnapShot.getJSONObject("bookmarks");
          
          Iterator<String> bookmarkKeysIterator = bookmarksJSON.keys();
          while (bookmarkKeysIterator.hasNext())
          {
            String mediaUri = bookmarkKeysIterator.next();
            if ((!bookmarksJSON.isNull(mediaUri)) && ((bookmarksJSON.get(mediaUri) instanceof JSONArray)))
            {
              JSONArray array = bookmarksJSON.optJSONArray(mediaUri);
              // An empty array still takes this branch and is skipped, so it neither replaces nor
              // removes the cached list.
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
                Log.v(BookmarkController.getTag(), "Delta snapshot received: add Bookmark: mediaUri = " + mediaUri + ", bookmarks= " + bookmarks);
                // The delta's array becomes the URI's whole cached list, replacing what was there.
                BookmarkController.getBookmarksByUri(this.controller).put(mediaUri, bookmarks);
                BookmarkController.getMediaUris(this.controller).add(mediaUri);
              }
            }
            else if (((bookmarksJSON.get(mediaUri) instanceof String)) && (bookmarksJSON.getString(mediaUri).equalsIgnoreCase("")))
            {
              Log.v(BookmarkController.getTag(), "Delta snapshot received: remove mediaUri = " + mediaUri);
              BookmarkController.getBookmarksByUri(this.controller).remove(mediaUri);
              BookmarkController.getMediaUris(this.controller).remove(mediaUri);
            }
            else if (bookmarksJSON.isNull(mediaUri))
            {
              Log.v(BookmarkController.getTag(), "Delta snapshot received: remove mediaUri = " + mediaUri);
              BookmarkController.getBookmarksByUri(this.controller).remove(mediaUri);
              BookmarkController.getMediaUris(this.controller).remove(mediaUri);
            }
          }
          // Called after the pass even when no URI changed.
          if (BookmarkController.getSyncListener(this.controller) != null) {
            BookmarkController.getSyncListener(this.controller).onUserDataChanged();
          }
        }
        else
        {
          // A null "bookmarks" clears the whole cache. As on the per-URI path, this calls
          // onUserDataChanged.
          Log.v(BookmarkController.getTag(), "Delta snapshot received: " + "clear Bookmarks = ");
          BookmarkController.getBookmarksByUri(this.controller).clear();
          BookmarkController.getMediaUris(this.controller).clear();
          if (BookmarkController.getSyncListener(this.controller) != null) {
            BookmarkController.getSyncListener(this.controller).onUserDataChanged();
          }
        }
      }
    }
    catch (JSONException e)
    {
      // A malformed delta is logged; URIs applied before the error stay applied and the listener
      // is not called.
      Log.exception(e);
    }
  }
}
