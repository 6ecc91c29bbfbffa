package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.user.v2.UserOperationException;
import java.util.List;
import java.util.Map;

/**
 * Controller behind {@link Bookmarks}.
 */
interface IBookmarkController {

    Map<String, List<Bookmark>> getBookmarkItems();

    boolean addBookmark(Bookmark bookmark) throws UserOperationException;

    boolean removeBookmark(Bookmark bookmark) throws UserOperationException;

    boolean removeBookmark(String mediaUri) throws UserOperationException;

    void clear() throws UserOperationException;

    void setSyncListener(Sync.SyncListener listener);

    void setConflictStrategy(ConflictStrategy strategy);

    void resolveConflict(ConflictItem conflictItem, ConflictResolution resolution);

    void synchronize();

    List<BookmarkConflictItem> getConflicts();

    Map<String, List<Bookmark>> getRemoteBookmarks(String snapShotTimestamp);
}
