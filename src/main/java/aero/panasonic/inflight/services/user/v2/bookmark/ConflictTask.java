/*
 * Delivers a conflict list to the controller's Sync.SyncListener.onConflict when run on the
 * controller's handler, checking again that a listener is set.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import java.util.List;

final class ConflictTask
  implements Runnable
{
  private BookmarkController controller;
  private List conflicts;
  
  public ConflictTask(BookmarkController controller, List conflicts)
  {
    this.controller = controller;
    this.conflicts = conflicts;
  }
  
  @Override
  public final void run()
  {
    if (BookmarkController.getSyncListener(this.controller) != null) {
      BookmarkController.getSyncListener(this.controller).onConflict(this.conflicts);
    }
  }
}
