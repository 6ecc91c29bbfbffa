/*
 * Translates one SyncClientResult into a Sync.SyncListener callback on the controller's handler.
 * Success reports onSyncFinished with the current time, conflicts hand over the controller's
 * conflict list, and each error code maps to a SyncError passed to onSyncFailed.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.user.v2.SyncError;
import aero.panasonic.inflight.services.user.v2.common.SyncClientResult;
import aero.panasonic.inflight.services.utils.Log;

import java.util.Date;

final class NotifyResultTask
  implements Runnable
{
  private BookmarkController controller;
  private SyncClientResult result;
  
  public NotifyResultTask(BookmarkController controller, SyncClientResult result)
  {
    this.controller = controller;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    try
    {
      switch (this.result)
      {
      case SYNC_CLIENT_SUCCESS: 
        BookmarkController.getSyncListener(this.controller).onSyncFinished(new Date());
        break;
      case SYNC_CLIENT_ERROR_BAD_PARAMS: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.BAD_REQUEST);
        break;
      // A missing key is reported as an internal error, the same as the DB and internal failures
      // below.
      case SYNC_CLIENT_ERROR_KEY_NOT_FOUND: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.INTERNAL_ERROR);
        break;
      case SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.CONFLICT_RESOLUTION_NEEDED);
        break;
      case SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.CONFLICT_NOT_FOUND);
        break;
      case SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.ERROR_SYNC_IN_PROGRESS);
        break;
      case SYNC_CLIENT_ERROR_SYNC_ERROR: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.ERROR_SYNC_ERROR);
        break;
      case SYNC_CLIENT_ERROR_DB_ERROR: 
      case SYNC_CLIENT_ERROR_INTERNAL_ERROR: 
        BookmarkController.getSyncListener(this.controller).onSyncFailed(SyncError.INTERNAL_ERROR);
        break;
      case SYNC_CLIENT_ERROR_CONFLICTS: 
        // Passes the controller's current conflictItems, which is null until conflicts have been
        // parsed once.
        BookmarkController.getSyncListener(this.controller).onConflict(BookmarkController.getConflictList(this.controller));
      }
    }
    catch (Exception e)
    {
      // Result codes not listed produce no callback; any exception, such as from a listener
      // cleared after posting, is logged rather than thrown into the looper.
      Log.e(BookmarkController.getTag(), "error while notifying: " + e.getMessage());
      Log.exception(e);
    }
  }
}
