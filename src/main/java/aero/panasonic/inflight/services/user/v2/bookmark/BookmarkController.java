/*
 * Keeps an in-memory copy of the user's bookmarks, grouped by media URI in bookmarksByUri with the
 * URIs listed in mediaUris, and mirrors changes to the seat sync adapter through
 * NativeSyncController. Writes (add, remove, clear) call the adapter synchronously on the caller's
 * thread and, only on success, patch the cache through handleBundle. Initial load, sync and
 * conflict resolution are queued as MessageType messages on BookmarkThread, whose BookmarkHandler
 * calls the adapter off the caller's thread. Their results come back as Runnable tasks posted to
 * `handler`, which rebuild or patch the same cache and call the Sync.SyncListener there.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter;
import aero.panasonic.inflight.services.sync.IRemoteSyncAdapterRegisterListener;
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;
import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.user.v2.UserOperationException;
import aero.panasonic.inflight.services.user.v2.common.NativeSyncController;
import aero.panasonic.inflight.services.user.v2.common.SyncClientResult;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookmarkController
  implements IRemoteSyncAdapterRegisterListener, IBookmarkController
{
  /**
   * Log tag shared with the task classes through getTag(); it also prefixes the worker thread's
   * name.
   */
  private static final String TAG = "toJson";
  private NativeSyncController syncController;
  private Sync.SyncListener syncListener;
  private ConflictStrategy conflictStrategy;
  /**
   * Last parsed conflict list; null until getConflicts or applyConflicts first parses conflicts,
   * and replaced rather than merged on each parse, under this object's lock in both methods.
   */
  private List<BookmarkConflictItem> conflictItems;
  /**
   * Cached bookmarks per media URI, written by the public write methods on the caller's thread and
   * by the posted tasks on `handler`; no lock guards it.
   */
  private Map<String, List<Bookmark>> bookmarksByUri = new HashMap<String, List<Bookmark>>();
  /**
   * URIs that getBookmarkItems reports; kept beside bookmarksByUri, so a URI present only in the
   * map is not returned.
   */
  private List<String> mediaUris = new ArrayList<String>();
  private long threadId;
  private BookmarkThread handlerThread;
  /**
   * Looper target for results and listener callbacks; handleBundle and the static post helpers do
   * nothing while it is null, as it is after finalize.
   */
  private Handler handler;
  
  // Accessors used by the handler thread and the posted tasks
  public static List getMediaUris(BookmarkController controller)
  {
    // Returns the field itself, not a copy, so the tasks mutate the controller's cache directly.
    return controller.mediaUris;
  }
  
  public static NativeSyncController getSyncController(BookmarkController controller)
  {
    return controller.syncController;
  }
  
  public static Map getBookmarksByUri(BookmarkController controller)
  {
    return controller.bookmarksByUri;
  }
  
  /**
   * Lets BookmarkHandler run applyConflicts from the worker thread; the instance method takes this
   * controller's lock.
   */
  public static void applyConflicts(BookmarkController controller, String conflicts)
  {
    controller.applyConflicts(conflicts);
  }
  
  public static Sync.SyncListener getSyncListener(BookmarkController controller)
  {
    return controller.syncListener;
  }
  
  public static String getTag()
  {
    return TAG;
  }
  
  public static List getConflictList(BookmarkController controller)
  {
    // Returns the field itself, which is null until conflicts have been parsed once.
    return controller.conflictItems;
  }
  
  /**
   * Order matters: the result handler is bound first, then the register listener is set, then the
   * worker thread starts and MsgInit, any MsgRegisterSeatAdapterOptions and the MsgGetValue read
   * are queued in that order, so the initial fetch runs after init on the worker.
   */
  public BookmarkController(Context applicationContext)
  {
    Log.v(TAG, "Creating Ped controller");
    this.syncController = new NativeSyncController(applicationContext);
    
    this.threadId = -1L;
    // threadId starts at -1, which no thread id matches, so this branch runs on construction and
    // binds `handler` to the calling thread's looper, or to the main looper when the caller has
    // none.
    if (Thread.currentThread().getId() != this.threadId) {
      if (Looper.myLooper() != null) {
        this.handler = new Handler();
      } else {
        this.handler = new Handler(Looper.getMainLooper());
      }
      this.threadId = Thread.currentThread().getId();
    }
    RemoteSyncAdapterManager.getInstance().setRemoteAdapterRegisteredListener(RemoteSyncAdapterManager.GroupName.BOOKMARKS, this);
    
    this.handlerThread = new BookmarkThread();
    // The new thread's looper may not exist yet; requests made now wait in pendingMessages and are
    // flushed in order from onLooperPrepared.
    this.handlerThread.start();
    
    initAdapters();
     // Initial cache load: the adapter value under "bookmarks" is read on the worker thread and
     // rebuilds the cache on `handler` through RemoteSnapshotTask; until then getBookmarkItems
     // returns an empty map.
     this.handlerThread.requestGet("bookmarks");
  }
  
  /**
   * Queues MsgInit, then one MsgRegisterSeatAdapterOptions if a SEAT adapter is already in the
   * BOOKMARKS group; other adapter types are ignored, and a null or empty adapter map queues only
   * MsgInit.
   */
  private void initAdapters()
  {
    if (this.handlerThread != null) {
      this.handlerThread.requestInit();
    }
    Map<RemoteSyncAdapterManager.Type, IRemoteSyncAdapter> entry = RemoteSyncAdapterManager.getInstance().getAdapter(RemoteSyncAdapterManager.GroupName.BOOKMARKS);
    if ((entry != null) && (entry.size() > 0)) {
      for (RemoteSyncAdapterManager.Type type : entry.keySet())
      {
        RemoteSyncAdapterManager.Type t = type;
        switch (t)
        {
        case SEAT: 
          if (this.handlerThread != null) {
            this.handlerThread.requestRegisterOptions();
          }
          break;
        default: 
          break;
        }
      }
    }
  }
  
  /**
   * Only SEAT registrations matter; they queue the option registration on the worker thread behind
   * any earlier requests.
   */
  @Override
  public void onAdapterRegistered(final RemoteSyncAdapterManager.Type type, int version, IRemoteSyncAdapter adapter)
  {
    switch (type)
    {
    case SEAT: 
      if (this.handlerThread != null) {
        this.handlerThread.requestRegisterOptions();
      }
      break;
    default: 
      break;
    }
  }
  
  /**
   * Unregistering runs at once on the calling thread, unlike registration, which is queued.
   */
  @Override
  public void onAdapterUnregistered(final RemoteSyncAdapterManager.Type type, int version, IRemoteSyncAdapter adapter)
  {
    switch (type)
    {
    case SEAT: 
      this.syncController.unregisterSeatAdapterOption();
      break;
    default: 
      break;
    }
  }
  
  /**
   * Builds a fresh map with a new ArrayList per URI, so callers can modify the result without
   * touching the cache; the Bookmark objects themselves are shared. URIs in mediaUris but missing
   * from the map are skipped, and an empty mediaUris gives an empty map.
   */
  @Override
  public Map<String, List<Bookmark>> getBookmarkItems()
  {
    Map<String, List<Bookmark>> uriListBookmarkTreeMap = new HashMap<String, List<Bookmark>>();
    if (this.mediaUris.size() > 0) {
      for (String mediaUri : this.mediaUris) {
        if (this.bookmarksByUri.containsKey(mediaUri)) {
          uriListBookmarkTreeMap.put(mediaUri, new ArrayList(this.bookmarksByUri.get(mediaUri)));
        }
      }
    }
    return uriListBookmarkTreeMap;
  }
  
  /**
   * Accepts only URIs starting with "media:" and a positive elapsed time; anything else returns
   * false with no adapter call. The adapter stores the whole list per URI, so the cached list plus
   * the new bookmark is written under "bookmarks~" + URI, e.g. cached elapsed times [30] and a new
   * 60 write [30, 60]. The cache changes only after the adapter reports success.
   */
  @Override
  public boolean addBookmark(Bookmark bookmark)
    throws UserOperationException
  {
    if (bookmark.getMediaUri().startsWith("media:"))
    {
      if (bookmark.getElapsedTime() > 0L) {
        try
        {
          JSONObject jsonBookmarks = new JSONObject();
          JSONArray jsonArray = new JSONArray();
          if (this.bookmarksByUri.containsKey(bookmark.getMediaUri()))
          {
            List<Bookmark> bookmarkList = this.bookmarksByUri.get(bookmark.getMediaUri());
            for (Bookmark bm : bookmarkList) {
              jsonArray.put(bm.toJson());
            }
            // A bookmark equal to a cached one, by Bookmark.equals, returns false before any
            // adapter write.
            if (bookmarkList.contains(bookmark)) {
              return false;
            }
            jsonArray.put(bookmark.toJson());
          }
          else
          {
            jsonArray.put(bookmark.toJson());
          }
          jsonBookmarks.put(bookmark.getMediaUri(), jsonArray);
          
          Bundle bundle = new Bundle();
          bundle.putString("key", "bookmarks~" + bookmark.getMediaUri());
          bundle.putString("value", jsonArray.toString());
          bundle.putString("bookmark_to_add", bookmark.toJsonString());
          
          // Synchronous write on the caller's thread; a UserOperationException thrown below passes
          // straight out because only JSONException is caught here.
          SyncClientResult result = this.syncController.seatAdapterSetKeyValue("bookmarks~" + bookmark.getMediaUri(), jsonArray.toString());
          switch (result)
          {
          case SYNC_CLIENT_SUCCESS: 
            return handleBundle(bundle);
          case SYNC_CLIENT_ERROR_CONFLICTS: 
            throw new UserOperationException("StateIsInConflict");
          case SYNC_CLIENT_ERROR_DB_ERROR: 
            throw new UserOperationException("InternalDBException");
          }
          // Any other result code, including conflict-resolution-needed, falls through to the
          // generic failure.
          throw new UserOperationException("OperationUnsuccessful");
        }
        catch (JSONException jsonException)
        {
          // A JSON failure is logged and reported as false rather than thrown.
          Log.exception(jsonException);
          Log.e(TAG, jsonException.getLocalizedMessage());
        }
      }
      return false;
    }
    return false;
  }
  
  /**
   * Matches by elapsed time, not by equals: the adapter gets the cached list minus every entry
   * with the same elapsed time, e.g. cached [30, 60, 60] minus 60 writes [30]. A URI that is not
   * cached returns false with no adapter call.
   */
  @Override
  public boolean removeBookmark(Bookmark bookmark)
    throws UserOperationException
  {
    if (this.bookmarksByUri.containsKey(bookmark.getMediaUri())) {
      try
      {
        Bundle bundle = new Bundle();
        
        JSONArray bookmarksArray = new JSONArray();
        if (this.bookmarksByUri.containsKey(bookmark.getMediaUri())) {
          for (Bookmark bm : this.bookmarksByUri.get(bookmark.getMediaUri())) {
            if (bookmark.getElapsedTime() != bm.getElapsedTime()) {
              bookmarksArray.put(bm.toJson());
            }
          }
        }
        bundle.putString("key", "bookmarks~" + bookmark.getMediaUri());
        bundle.putString("value", bookmarksArray.toString());
        bundle.putString("bookmark_to_remove", bookmark.toJsonString());
        
        SyncClientResult result = this.syncController.seatAdapterSetKeyValue("bookmarks~" + bookmark.getMediaUri(), bookmarksArray.toString());
        switch (result)
        {
        case SYNC_CLIENT_SUCCESS: 
          return handleBundle(bundle);
        case SYNC_CLIENT_ERROR_CONFLICTS: 
          throw new UserOperationException("StateIsInConflict");
        case SYNC_CLIENT_ERROR_DB_ERROR: 
          throw new UserOperationException("InternalDBException");
        }
        throw new UserOperationException("OperationUnsuccessful");
      }
      catch (UserOperationException userOperationException)
      {
        throw userOperationException;
      }
      catch (Exception exception)
      {
        // UserOperationException is rethrown unchanged above; any other exception, such as a
        // runtime one from the adapter, is logged and ends in false.
        Log.exception(exception);
      }
    }
    return false;
  }
  
  /**
   * Removes the adapter key for one URI; its map entry and mediaUris entry go only after success.
   * Unlike the other writes, conflict-resolution-needed is also reported as StateIsInConflict
   * here.
   */
  @Override
  public boolean removeBookmark(String mediaUri)
    throws UserOperationException
  {
    if (this.bookmarksByUri.containsKey(mediaUri)) {
      try
      {
        List<String> keysToRemove = new ArrayList();
        keysToRemove.add("bookmarks~" + mediaUri);
        
        Bundle bundle = new Bundle();
        bundle.putString("media_uri_to_remove", mediaUri);
        
        SyncClientResult result = this.syncController.seatAdapterRemoveKeys(keysToRemove);
        switch (result)
        {
        case SYNC_CLIENT_SUCCESS: 
          return handleBundle(bundle);
        case SYNC_CLIENT_ERROR_CONFLICTS: 
        case SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED: 
          throw new UserOperationException("StateIsInConflict");
        case SYNC_CLIENT_ERROR_DB_ERROR: 
          throw new UserOperationException("InternalDBException");
        }
        throw new UserOperationException("OperationUnsuccessful");
      }
      catch (UserOperationException userOperationException)
      {
        throw userOperationException;
      }
      catch (Exception exception)
      {
        Log.exception(exception);
      }
    }
    return false;
  }
  
  /**
   * Removes the single adapter key "bookmarks" and, on success, empties both cache structures
   * through handleBundle, whose boolean is discarded. It contacts the adapter even when the cache
   * is already empty.
   */
  @Override
  public void clear()
    throws UserOperationException
  {
    try
    {
      List<String> keysToRemove = new ArrayList();
      keysToRemove.add("bookmarks");
      
      Bundle bundle = new Bundle();
      // handleBundle looks only at the first entry of this list, and only "bookmarks" clears the
      // cache.
      bundle.putStringArrayList("keys_to_remove", (ArrayList)keysToRemove);
      
      SyncClientResult result = this.syncController.seatAdapterRemoveKeys(keysToRemove);
      switch (result)
      {
      case SYNC_CLIENT_SUCCESS: 
        handleBundle(bundle);
        break;
      case SYNC_CLIENT_ERROR_CONFLICTS: 
        throw new UserOperationException("StateIsInConflict");
      case SYNC_CLIENT_ERROR_DB_ERROR: 
        throw new UserOperationException("InternalDBException");
      default: 
        throw new UserOperationException("OperationUnsuccessful");
      }
    }
    catch (UserOperationException userOperationException)
    {
      throw userOperationException;
    }
    catch (Exception e)
    {
      Log.exception(e);
      Log.e(TAG, e.getLocalizedMessage());
    }
  }
  
  /**
   * Checked by the static post helpers at post time and again by ConflictTask, DeltaSnapshotTask
   * and RemoteSnapshotTask when they run; a null listener silences those callbacks.
   */
  @Override
  public void setSyncListener(Sync.SyncListener listener)
  {
    this.syncListener = listener;
  }
  
  @Override
  public void setConflictStrategy(ConflictStrategy strategy)
  {
    // Read only when conflicts are applied; a null strategy behaves like USER_DEFINED.
    this.conflictStrategy = strategy;
  }
  
  /**
   * Queues MsgResolveConflicts with the chosen side's JSON as the value to keep; the outcome
   * arrives later through onDeltaSnapshot and notifyResult. A null item does nothing, and for the
   * two queued resolutions an item that is not a BookmarkConflictItem fails the cast with
   * ClassCastException.
   */
  @Override
  public void resolveConflict(ConflictItem conflictItem, ConflictResolution resolution)
  {
    if (conflictItem != null)
    {
      Bundle bundle = new Bundle();
      switch (resolution)
      {
      case LOCAL_CONFLICT: 
        BookmarkConflictItem conflict_local = (BookmarkConflictItem)conflictItem;
        bundle.putString("conflict_item", conflict_local.getConflictJsonItem());
        bundle.putString("value", conflict_local.getLocalJsonItem());
        if (this.handlerThread != null) {
          this.handlerThread.requestResolve(bundle);
        }
        break;
      case REMOTE_CONFLICT: 
        BookmarkConflictItem conflict_remote = (BookmarkConflictItem)conflictItem;
        bundle.putString("conflict_item", conflict_remote.getConflictJsonItem());
        bundle.putString("value", conflict_remote.getRemoteJsonItem());
        if (this.handlerThread != null) {
          this.handlerThread.requestResolve(bundle);
        }
        break;
      case MERGE_UNIQUE: 
        // Merge resolutions are rejected before anything is queued.
        throw new UnsupportedOperationException("Unsupported Operation exception");
      case MERGE_DUPLICATE: 
        throw new UnsupportedOperationException("Unsupported Operation exception");
      }
    }
  }
  
  /**
   * Pending conflicts short-circuit the sync: they are parsed and handled at once on the caller's
   * thread and no MsgSync is queued; otherwise the sync runs on the worker thread.
   */
  @Override
  public void synchronize()
  {
    if (this.syncController.seatAdapterHasConflicts()) {
      applyConflicts(this.syncController.seatAdapterGetConflicts());
    } else if (this.handlerThread != null) {
      this.handlerThread.requestSync();
    }
  }
  
  /**
   * Re-reads conflicts from the adapter on every call rather than returning the stored list.
   * Without conflicts it returns a new empty list and leaves conflictItems untouched; if the JSON
   * fails to parse, the cleared or newly created empty conflictItems is returned.
   */
  @Override
  public synchronized List<BookmarkConflictItem> getConflicts()
  {
    if (this.syncController.seatAdapterHasConflicts())
    {
      if (this.conflictItems != null) {
        this.conflictItems.clear();
      } else {
        this.conflictItems = new ArrayList();
      }
      try
      {
        this.conflictItems = parseConflicts(new JSONArray(this.syncController.seatAdapterGetConflicts()));
      }
      catch (JSONException e)
      {
        Log.exception(e);
      }
      return this.conflictItems;
    }
    return new ArrayList();
  }
  
  /**
   * Synchronous read, on the caller's thread, of the snapshot for the given timestamp. Only a
   * success code with a remote_snapshot field yields data; any failure, including a code outside
   * the enum range, is logged and an empty map returned.
   */
  @Override
  public Map<String, List<Bookmark>> getRemoteBookmarks(String snapShotTimestamp)
  {
    Map<String, List<Bookmark>> remoteBookarks = new HashMap();
    try
    {
      String snapshot = this.syncController.seatAdapterGetConflictSnapshots(snapShotTimestamp);
      JSONObject jsonSnapshot = new JSONObject(snapshot);
      if (jsonSnapshot.has("sync_client_result"))
      {
        Log.v(TAG, "sync result code: " + jsonSnapshot.getInt("sync_client_result"));
        // The numeric code is decoded by ordinal, so 0 means the first SyncClientResult constant.
        SyncClientResult resultCode = SyncClientResult.values()[jsonSnapshot.getInt("sync_client_result")];
        switch (resultCode)
        {
        case SYNC_CLIENT_SUCCESS: 
          if (jsonSnapshot.has("remote_snapshot")) {
            remoteBookarks = parseRemoteSnapshot(jsonSnapshot.getString("remote_snapshot"));
          }
          break;
        }
      }
    }
    catch (Exception e)
    {
      Log.exception(e);
    }
    return remoteBookarks;
  }
  
  /**
   * Expects {"bookmarks": {uri: [bookmark, ...]}}. Null, empty or literal "null" input, a missing
   * or null bookmarks object, and URIs whose value is not a non-empty array add no entries. A JSON
   * error partway keeps the URIs fully parsed before it.
   */
  private static Map<String, List<Bookmark>> parseRemoteSnapshot(String remoteSnapshot)
  {
    Log.v(TAG, "Remote snapshot received: " + remoteSnapshot);
    Map<String, List<Bookmark>> remoteBookmarks = new HashMap();
    if ((remoteSnapshot != null) && (!remoteSnapshot.equalsIgnoreCase("null")) && (!remoteSnapshot.isEmpty())) {
      try
      {
        JSONObject bookmarksSnapShot = new JSONObject(remoteSnapshot);
        if ((bookmarksSnapShot.has("bookmarks")) && (!bookmarksSnapShot.isNull("bookmarks")))
        {
          JSONObject bookmarksJSON = bookmarksSnapShot.getJSONObject("bookmarks");
          
          Iterator<String> bookmarkKeysIterator = bookmarksJSON.keys();
          while (bookmarkKeysIterator.hasNext())
          {
            String mediaUri = bookmarkKeysIterator.next();
            if ((!bookmarksJSON.isNull(mediaUri)) && ((bookmarksJSON.get(mediaUri) instanceof JSONArray)))
            {
              JSONArray array = bookmarksJSON.optJSONArray(mediaUri);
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
                Log.v(TAG, "Remote snapshot received: add Bookmark: mediaUri = " + mediaUri + ", bookmarks= " + bookmarks);
                remoteBookmarks.put(mediaUri, bookmarks);
              }
            }
          }
        }
      }
      catch (JSONException e)
      {
        Log.exception(e);
      }
    }
    return remoteBookmarks;
  }
  
  /**
   * Applies a confirmed write to the cache, checking the marker keys in a fixed order:
   * bookmark_to_add, bookmark_to_remove, media_uri_to_remove, keys_to_remove. Returns false when
   * `handler` is null, on a JSON error, or when no marker key is present.
   */
  private boolean handleBundle(Bundle data)
  {
    if (this.handler != null) {
      try
      {
        if (data.containsKey("bookmark_to_add"))
        {
          JSONObject bookmarkJsonObject = new JSONObject(data.getString("bookmark_to_add"));
          Bookmark bieBookmark = new Bookmark(bookmarkJsonObject);
          // Appends to the list already in the map, so each URI's list keeps insertion order;
          // mediaUris gets the URI only if it is missing.
          if (this.bookmarksByUri.containsKey(bieBookmark.getMediaUri()))
          {
            List<Bookmark> exisitingBookmarks = this.bookmarksByUri.get(bieBookmark.getMediaUri());
            exisitingBookmarks.add(bieBookmark);
            this.bookmarksByUri.put(bieBookmark.getMediaUri(), exisitingBookmarks);
            if (!this.mediaUris.contains(bieBookmark.getMediaUri())) {
              this.mediaUris.add(bieBookmark.getMediaUri());
            }
            return true;
          }
          // The first bookmark for a URI starts a new list and registers the URI.
          List<Bookmark> listBookmark = new ArrayList();
          listBookmark.add(bieBookmark);
          this.bookmarksByUri.put(bieBookmark.getMediaUri(), listBookmark);
          this.mediaUris.add(bieBookmark.getMediaUri());
          return true;
        }
        if (data.containsKey("bookmark_to_remove"))
        {
          JSONObject bookmarkJsonObject = new JSONObject(data.getString("bookmark_to_remove"));
          Bookmark bieBookmark = new Bookmark(bookmarkJsonObject);
          // Every cached entry with the same elapsed time is removed.
          boolean removed = false;
          for (Iterator<Bookmark> bookmarkIterator = this.bookmarksByUri.get(bieBookmark.getMediaUri()).iterator(); bookmarkIterator.hasNext();)
          {
            Bookmark aBookmark = bookmarkIterator.next();
            if (aBookmark.getElapsedTime() == bieBookmark.getElapsedTime())
            {
              bookmarkIterator.remove();
              removed = true;
            }
          }
          // True only if at least one entry matched; an emptied list stays in the map and its URI
          // stays in mediaUris.
          return removed;
        }
        if (data.containsKey("media_uri_to_remove"))
        {
          String removedKey = data.getString("media_uri_to_remove");
          Log.v(TAG, "Removed key: " + removedKey);
          // Drops the URI from both structures; an absent URI leaves both unchanged.
          this.bookmarksByUri.remove(removedKey);
          this.mediaUris.remove(removedKey);
          return true;
        }
        if (data.containsKey("keys_to_remove"))
        {
          List<String> keysToRemove = data.getStringArrayList("keys_to_remove");
          if ((keysToRemove != null) && (keysToRemove.size() > 0))
          {
            String removedKey = keysToRemove.get(0);
            Log.v(TAG, "Removed key: " + removedKey);
            // E.g. keys ["bookmarks"] clears everything; any other first key returns false and
            // changes nothing.
            if (removedKey.equalsIgnoreCase("bookmarks"))
            {
              this.bookmarksByUri.clear();
              this.mediaUris.clear();
              return true;
            }
          }
          return false;
        }
      }
      catch (JSONException e)
      {
        Log.exception(e);
      }
    }
    return false;
  }
  
  /**
   * Replaces conflictItems with the parsed array, then acts on conflictStrategy: KEEP_LATEST
   * resolves every item at once by timestamp, while USER_DEFINED or no strategy posts ConflictTask
   * so the listener decides. Any other strategy value only stores the list. Synchronized with
   * getConflicts because both replace conflictItems.
   */
  private synchronized void applyConflicts(String conflicts)
  {
    try
    {
      // The old list is cleared in place, so anyone still holding it, including a ConflictTask not
      // yet run, sees it empty.
      if (this.conflictItems != null) {
        this.conflictItems.clear();
      }
      JSONArray resultBookmarks = new JSONArray(conflicts);
      this.conflictItems = parseConflicts(resultBookmarks);
      if (this.conflictStrategy != null)
      {
        ConflictStrategy strategy = this.conflictStrategy;
        switch (strategy)
        {
        case KEEP_LATEST: 
          resolveAll(this.conflictItems);
          break;
        case USER_DEFINED: 
          // The task receives the same list object held in conflictItems.
          List<BookmarkConflictItem> conflictItemsCopy = this.conflictItems;
          // The callback is posted only when a listener is already set; otherwise the conflicts
          // stay stored for getConflicts.
          if ((this.handler != null) && (this.syncListener != null)) {
            this.handler.post(new ConflictTask(this, conflictItemsCopy));
          }
          break;
        }
      }
      else if ((this.handler != null) && (this.syncListener != null))
      {
        List<BookmarkConflictItem> conflictItemsCopy = this.conflictItems;
        this.handler.post(new ConflictTask(this, conflictItemsCopy));
      }
    }
    catch (JSONException e)
    {
      Log.exception(e);
    }
  }
  
  /**
   * Keeps the side changed later: local wins only when its timestamp compares strictly greater, so
   * equal timestamps pick the remote copy. E.g. a local timestamp one second after the remote one
   * gives LOCAL_CONFLICT; identical timestamps give REMOTE_CONFLICT.
   */
  private static void resolveAll(List<BookmarkConflictItem> conflictItems)
  {
    for (BookmarkConflictItem conflictItem : conflictItems)
    {
      int lastModifiedStatus = conflictItem.getLocalTimestamp().compareTo(conflictItem.getRemoteTimestamp());
      ConflictResolution resolution = lastModifiedStatus > 0 ? ConflictResolution.LOCAL_CONFLICT : ConflictResolution.REMOTE_CONFLICT;
      
      conflictItem.resolveConflict(resolution);
    }
  }
  
  /**
   * Each element becomes a BookmarkConflictItem bound to this controller; a malformed element is
   * logged and skipped, so the result can be shorter than the array.
   */
  private List<BookmarkConflictItem> parseConflicts(JSONArray bookmarks)
  {
    Log.v(TAG, "getPedBookmarksconflictItems() " + bookmarks);
    
    List<BookmarkConflictItem> aConflictListItem = new ArrayList();
    for (int i = 0; i < bookmarks.length(); i++) {
      try
      {
        JSONObject bookmarkJsonObject = bookmarks.getJSONObject(i);
        BookmarkConflictItem aConflictItem = new BookmarkConflictItem(this, bookmarkJsonObject);
        aConflictListItem.add(aConflictItem);
      }
      catch (JSONException e)
      {
        Log.exception(e);
      }
    }
    return aConflictListItem;
  }
  
  /**
   * Tear-down: detaches the seat option and the NativeSyncController references, stops the worker
   * thread and drops its queued requests, then nulls `handler` so later posts and handleBundle do
   * nothing.
   */
  @Override
  public void finalize()
    throws Throwable
  {
    Log.v(TAG, "onStop()");
    if (this.syncController != null) {
      this.syncController.unregisterSeatAdapterOption();
    }
    if (this.syncController != null) {
      this.syncController.clearRefs();
    }
    if (this.handlerThread != null)
    {
      this.handlerThread.quit();
      // Removes queued messages of every type except MsgInit and detaches the thread's handler.
      this.handlerThread.clearPendingMessages();
      this.handlerThread = null;
    }
    this.handler = null;
    super.finalize();
  }
  
  /**
   * Called from the worker thread; hands the delta to `handler` so cache changes happen on that
   * looper. Null, empty or literal "null" deltas and a null handler are ignored.
   */
  public static void onDeltaSnapshot(BookmarkController controller, String deltaSnapshot)
  {
    Log.v(TAG, "Delta snapshot received: " + deltaSnapshot);
    if ((controller.handler != null) && (deltaSnapshot != null) && (!deltaSnapshot.isEmpty()) && (!deltaSnapshot.equalsIgnoreCase("null"))) {
      controller.handler.post(new DeltaSnapshotTask(controller, deltaSnapshot));
    }
  }
  
  /**
   * Posts only when a listener is set at call time; the task does not check again and relies on
   * its own catch.
   */
  public static void notifyResult(BookmarkController controller, SyncClientResult result)
  {
    Log.e(TAG, "notifyListener with SyncClientResult: " + result);
    try
    {
      if ((controller.handler != null) && (controller.syncListener != null)) {
        controller.handler.post(new NotifyResultTask(controller, result));
      }
    }
    catch (Exception exception)
    {
      Log.exception(exception);
    }
  }
  
  /**
   * Carries the MsgGetValue reply. The whole cache is rebuilt from it on `handler`.
   */
  public static void notifyResponse(BookmarkController controller, Bundle data)
  {
    Log.v(TAG, "notifyListener: " + data);
    try
    {
      if (data.containsKey("RESPONSE"))
      {
        String jsonResponse = data.getString("RESPONSE");
        // A missing, empty or literal "null" reply leaves the cache as it was; the JSON is parsed
        // here, on the worker thread, so a malformed reply is logged and nothing is posted.
        if ((controller.handler != null) && (jsonResponse != null) && (!jsonResponse.isEmpty()) && (!jsonResponse.equalsIgnoreCase("null")))
        {
          JSONObject jsonObject = new JSONObject(jsonResponse);
          controller.handler.post(new RemoteSnapshotTask(controller, jsonObject));
        }
      }
    }
    catch (JSONException jsonException)
    {
      Log.exception(jsonException);
    }
  }
  
  /**
   * Message codes are these ordinals, decoded with values()[what] in handleMessage, so reordering
   * or inserting constants changes which branch a code reaches.
   */
  public static enum MessageType
  {
    MsgRegisterSeatAdapterOptions,  MsgSync,  MsgResolveConflicts,  MsgGetValue,  MsgInit;
  }
  
  /**
   * Worker thread for the adapter calls. Requests made before its looper exists are buffered in
   * pendingMessages; every request method and onLooperPrepared lock the thread object, so a
   * request lands either in the buffer before the flush or straight on the handler after it,
   * keeping call order.
   */
  public final class BookmarkThread
    extends HandlerThread
  {
    private List<Message> pendingMessages = new ArrayList();
    private BookmarkController.BookmarkHandler messageHandler;
    
    public BookmarkThread()
    {
      super(BookmarkController.TAG + ".HandlerThread", 10);
    }
    
    @Override
    public final synchronized void onLooperPrepared()
    {
      super.onLooperPrepared();
      this.messageHandler = new BookmarkHandler(getLooper());
      Log.v(BookmarkController.TAG, "onLooperPrepared().. " + this.messageHandler + ": MessageQueue size: " + this.pendingMessages.size());
      // Flushes in FIFO order, so the constructor's MsgInit reaches the adapter before its
      // MsgGetValue.
      while (!this.pendingMessages.isEmpty()) {
        this.messageHandler.sendMessage(this.pendingMessages.remove(0));
      }
    }
    
    public final void clearPendingMessages()
    {
      if (this.messageHandler != null)
      {
        this.messageHandler.removeMessages(BookmarkController.MessageType.MsgRegisterSeatAdapterOptions.ordinal());
        this.messageHandler.removeMessages(BookmarkController.MessageType.MsgSync.ordinal());
        this.messageHandler.removeMessages(BookmarkController.MessageType.MsgResolveConflicts.ordinal());
        this.messageHandler.removeMessages(BookmarkController.MessageType.MsgGetValue.ordinal());
        this.messageHandler = null;
      }
    }
    
    /**
     * Each request method sets `what` to its MessageType ordinal and either sends the message or
     * buffers it until the looper is prepared.
     */
    public final synchronized void requestInit()
    {
      Message msg = new Message();
      msg.what = BookmarkController.MessageType.MsgInit.ordinal();
      if (this.messageHandler != null) {
        this.messageHandler.sendMessage(msg);
      } else {
        this.pendingMessages.add(msg);
      }
    }
    
    public final synchronized void requestRegisterOptions()
    {
      Message msg = new Message();
      msg.what = BookmarkController.MessageType.MsgRegisterSeatAdapterOptions.ordinal();
      if (this.messageHandler != null) {
        this.messageHandler.sendMessage(msg);
      } else {
        this.pendingMessages.add(msg);
      }
    }
    
    public final synchronized void requestSync()
    {
      Message msg = new Message();
      msg.what = BookmarkController.MessageType.MsgSync.ordinal();
      if (this.messageHandler != null) {
        this.messageHandler.sendMessage(msg);
      } else {
        this.pendingMessages.add(msg);
      }
    }
    
    /**
     * The Bundle must hold conflict_item and value, as resolveConflict builds it.
     */
    public final synchronized void requestResolve(Bundle data)
    {
      Message msg = new Message();
      msg.setData(data);
      msg.what = BookmarkController.MessageType.MsgResolveConflicts.ordinal();
      if (this.messageHandler != null) {
        this.messageHandler.sendMessage(msg);
      } else {
        this.pendingMessages.add(msg);
      }
    }
    
    /**
     * The key travels in the message's Bundle under "key", where BookmarkHandler reads it back for
     * seatAdapterGet.
     */
    public final synchronized void requestGet(String keys)
    {
      Message msg = new Message();
      Bundle data = new Bundle();
      data.putString("key", keys);
      msg.setData(data);
      msg.what = BookmarkController.MessageType.MsgGetValue.ordinal();
      if (this.messageHandler != null) {
        this.messageHandler.sendMessage(msg);
      } else {
        this.pendingMessages.add(msg);
      }
    }
  }
  
  /**
   * Runs on BookmarkThread's looper and calls NativeSyncController there; anything for the cache
   * or listener goes back through the controller's static helpers, which post to `handler`.
   */
  public final class BookmarkHandler
    extends Handler
  {
    private BookmarkController controller = BookmarkController.this;
    
    public BookmarkHandler(Looper looper)
    {
      super(looper);
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
      Log.v(BookmarkController.TAG, "handleMessage() " + msg.toString());
      // A `what` outside the enum range throws ArrayIndexOutOfBoundsException here.
      BookmarkController.MessageType type = BookmarkController.MessageType.values()[msg.what];
      Bundle data = msg.getData();
      Log.v(BookmarkController.TAG, "handleMessage() data: " + data);
      switch (type)
      {
      case MsgInit: 
        // The group name is lowercased, e.g. BOOKMARKS becomes "bookmarks".
        BookmarkController.getSyncController(this.controller).init(RemoteSyncAdapterManager.GroupName.BOOKMARKS, RemoteSyncAdapterManager.GroupName.BOOKMARKS.name().toLowerCase());
        break;
      case MsgRegisterSeatAdapterOptions: 
        BookmarkController.getSyncController(this.controller).registerSeatAdapterOption();
        break;
      case MsgGetValue: 
        String a_key = data.getString("key");
        // Blocking read on this thread; the raw reply, possibly null, is forwarded and filtered in
        // notifyResponse.
        String a_value = BookmarkController.getSyncController(this.controller).seatAdapterGet(a_key);
        Bundle a_data = new Bundle();
        a_data.putString("RESPONSE", a_value);
        BookmarkController.notifyResponse(this.controller, a_data);
        break;
      case MsgResolveConflicts: 
        try
        {
          String result = BookmarkController.getSyncController(this.controller).seatAdapterResolveConflict(data.getString("conflict_item"), data.getString("value"));
          
          JSONObject jsonSnapshot = new JSONObject(result);
          if (jsonSnapshot.has("sync_client_result"))
          {
            Log.v(BookmarkController.TAG, "sync result code: " + jsonSnapshot.getInt("sync_client_result"));
            SyncClientResult resultCode = SyncClientResult.values()[jsonSnapshot.getInt("sync_client_result")];
            switch (resultCode)
            {
            case SYNC_CLIENT_SUCCESS: 
              if (jsonSnapshot.has("delta")) {
                BookmarkController.onDeltaSnapshot(this.controller, jsonSnapshot.getString("delta"));
              }
              break;
            }
            // Every decoded code is reported; on success the delta is posted first, and both tasks
            // share `handler`, so onUserDataChanged runs before onSyncFinished.
            BookmarkController.notifyResult(this.controller, resultCode);
          }
        }
        catch (JSONException e)
        {
          // A reply that is not JSON is logged and nothing is reported to the listener.
          Log.exception(e);
        }
        break;
      case MsgSync: 
        try
        {
          String result = BookmarkController.getSyncController(this.controller).seatAdapterSync();
          JSONObject jsonSnapshot = new JSONObject(result);
          if (jsonSnapshot.has("sync_client_result"))
          {
            Log.v(BookmarkController.TAG, "sync result code: " + jsonSnapshot.getInt("sync_client_result"));
            SyncClientResult resultCode = SyncClientResult.values()[jsonSnapshot.getInt("sync_client_result")];
            switch (resultCode)
            {
            case SYNC_CLIENT_SUCCESS: 
              if (jsonSnapshot.has("delta")) {
                BookmarkController.onDeltaSnapshot(this.controller, jsonSnapshot.getString("delta"));
              }
              break;
            // Conflicts take the applyConflicts path; the return skips the generic report, so the
            // listener hears of them only through ConflictTask, or not at all under KEEP_LATEST.
            case SYNC_CLIENT_ERROR_CONFLICTS: 
              String conflicts = BookmarkController.getSyncController(this.controller).seatAdapterGetConflicts();
              BookmarkController.applyConflicts(this.controller, conflicts);
              return;
            }
            BookmarkController.notifyResult(this.controller, resultCode);
          }
        }
        catch (JSONException e)
        {
          Log.exception(e);
        }
      }
    }
  }
}
